// Stand-in for the game's RenderType.
package net.minecraft;

public class class_1921 {
    private static final class_1921 TYPE = new class_1921();

    public static class_1921 method_23593() { return TYPE; }
}
