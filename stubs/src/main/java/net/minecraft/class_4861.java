// Stand-in for the game's ItemCombinerMenu: two input slots and a result slot that a player fills and takes.
package net.minecraft;

public abstract class class_4861 {
    protected final class_1263 field_22480 = new class_1263(2);
    protected final class_1263 field_22479 = new class_1263(1);
    protected final class_1657 field_22482;

    public class_4861(class_3917<?> type, int containerId, class_1661 inventory, class_3914 access) {
        field_22482 = inventory.player;
    }

    public abstract void createResult();

    protected abstract void onTake(class_1657 player, class_1799 stack);

    /** The player puts a stack in an input slot, and the result is made anew. */
    public void place(int slot, class_1799 stack) {
        field_22480.method_5447(slot, stack);
        createResult();
    }

    public class_1799 getResult() { return field_22479.method_5438(0); }

    public class_1799 takeResult() {
        class_1799 taken = getResult();
        onTake(field_22482, taken);
        return taken;
    }
}
