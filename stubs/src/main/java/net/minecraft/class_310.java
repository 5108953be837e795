// Stand-in for the game client, handed to CLIENT_STARTED listeners.
package net.minecraft;

public class class_310 {
}
