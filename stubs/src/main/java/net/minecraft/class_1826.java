// Stand-in for the game's SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {
    public final class_1299<? extends class_1308> type;
    public final int background;
    public final int highlight;

    /**
     * Nothing is registered by entity type here, unlike the game's constructor.
     */
    public class_1826(class_1299<? extends class_1308> type, int background, int highlight, class_1792.class_1793 properties) {
        super(properties);
        this.type = type;
        this.background = background;
        this.highlight = highlight;
    }
}
