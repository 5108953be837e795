// Stand-in for the game's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    public final class_1792 item;
    public final int count;
    public int repairCost;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7928() { return repairCost; }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 copy() {
        // Unlike the game, an empty stack copies to a new object, not EMPTY.
        class_1799 copy = new class_1799(item, count);
        copy.repairCost = repairCost;
        return copy;
    }
}
