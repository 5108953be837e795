// Stand-in for the game's CreativeModeTab and its builder.
package net.minecraft;

public class class_1761 {
    public static class class_7913 {
        public class_1761 build() { return new class_1761(); }
    }
}
