// Stand-in for the game's CommandSourceStack: feedback goes to the player, or to the console.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;

    public class_2168(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_9228() { return entity; }

    public void method_9226(Supplier<class_2561> message, boolean broadcast) {
        if (entity instanceof class_1657 player) player.method_7353(message.get(), false);
        else System.out.println(message.get().getString());
    }
}
