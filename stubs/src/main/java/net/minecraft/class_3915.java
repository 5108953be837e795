// Stand-in for the game's DataSlot.
package net.minecraft;

public class class_3915 {
    private int value;

    public void method_17404(int value) { this.value = value; }

    public int get() { return value; }
}
