// Stand-in for the game's TextureAtlas.
package net.minecraft;

public class class_1059 {
    public static final class_2960 field_17898 = new class_2960("minecraft", "textures/atlas/blocks.png");
}
