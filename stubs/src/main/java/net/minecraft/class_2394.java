// Stand-in for the game's ParticleOptions.
package net.minecraft;

public interface class_2394 {
}
