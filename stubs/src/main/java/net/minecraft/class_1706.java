// Stand-in for the game's AnvilMenu: its own result is a copy of the left stack.
package net.minecraft;

public class class_1706 extends class_4861 {
    private String field_7774;
    private int field_7776;
    private final class_3915 field_7770 = new class_3915();

    public class_1706(int containerId, class_1661 inventory) {
        super(null, containerId, inventory, null);
    }

    @Override
    public void createResult() {
        field_22479.method_5447(0, field_22480.method_5438(0).copy());
    }

    @Override
    protected void onTake(class_1657 player, class_1799 stack) {
        // Empties both inputs, where the game's anvil takes only the material it used.
        field_22480.method_5447(0, class_1799.EMPTY);
        field_22480.method_5447(1, class_1799.EMPTY);
        field_22479.method_5447(0, class_1799.EMPTY);
    }

    public void setItemName(String name) { field_7774 = name; }

    public int getCost() { return field_7770.get(); }

    public int getMaterialCost() { return field_7776; }
}
