// Stand-in for the game's Mob.
package net.minecraft;

public class class_1308 extends class_1297 {
    public class_1308(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
