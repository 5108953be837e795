// Stand-in for the game's EntityDataAccessor: a key into an entity's synced data.
package net.minecraft;

public final class class_2940<T> {
}
