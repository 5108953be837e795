// Stand-in for the game's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11203 = new class_2394() { };
}
