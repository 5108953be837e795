// Stand-in for the game's MenuType.
package net.minecraft;

public class class_3917<T> {
}
