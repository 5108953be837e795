// Stand-in for the game's Player: health that hurt() lowers, and the messages shown to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
    public static final class_1299<class_1657> TYPE = new class_1299<>((type, level) -> new class_1657(level), 0.6f, 1.8f);
    public float health = 20;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 level) {
        super(TYPE, level);
    }

    public void method_7353(class_2561 message, boolean actionBar) { messages.add(message.getString()); }

    @Override
    public boolean method_5863() { return true; }

    @Override
    public boolean method_5643(String damageSource, float amount) {
        health -= amount;
        return true;
    }
}
