// Stand-in for the game's ContainerLevelAccess.
package net.minecraft;

public interface class_3914 {
}
