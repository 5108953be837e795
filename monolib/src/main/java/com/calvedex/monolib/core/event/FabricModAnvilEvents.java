/*
 * Defines two array-backed anvil events. CREATE_RESULT's invoker returns the first non-null
 * triplet, so the earliest answering listener wins. ON_TAKE's invoker calls every listener with
 * the menu, player, taken stack and both inputs.
 */
package com.calvedex.monolib.core.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

import oshi.util.tuples.Triplet;

/**
 * Anvil events that FabricAnvilMenuMixin fires.
 */
public final class FabricModAnvilEvents {

    /**
     * The first listener that answers decides (cost, material cost, result); null passes to the next.
     */
    public static final Event<CreateResult> CREATE_RESULT = EventFactory.createArrayBacked(CreateResult.class, listeners ->
        (menu, leftStack, rightStack, outputStack, itemName, baseCost, player) -> {
            for (CreateResult listener : listeners) {
                Triplet<Integer, Integer, class_1799> result = listener.createResult(menu, leftStack, rightStack, outputStack, itemName, baseCost, player);
                // Returning here skips the remaining listeners, so a listener that comes later
                // cannot override an earlier answer.
                if (result != null) return result;
            }
            // An empty listener array also ends here with null.
            return null;
        });

    /**
     * Every listener is told, before the anvil takes its inputs.
     */
    public static final Event<OnTake> ON_TAKE = EventFactory.createArrayBacked(OnTake.class, listeners ->
        (menu, player, takenStack, leftStack, rightStack) -> {
            // The listeners return nothing, so none can stop the others. Each one receives the
            // same five arguments.
            for (OnTake listener : listeners) listener.onTake(menu, player, takenStack, leftStack, rightStack);
        });

    @FunctionalInterface
    public interface CreateResult {
        Triplet<Integer, Integer, class_1799> createResult(class_1706 menu, class_1799 leftStack, class_1799 rightStack, class_1799 outputStack, String itemName, int baseCost, class_1657 player);
    }

    @FunctionalInterface
    public interface OnTake {
        void onTake(class_1706 menu, class_1657 player, class_1799 takenStack, class_1799 leftStack, class_1799 rightStack);
    }
}
