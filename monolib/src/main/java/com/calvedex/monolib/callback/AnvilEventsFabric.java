/*
 * Defines a fallback anvil event whose invoker asks each Update listener in the order the event
 * holds them and returns the first non-null (cost, material cost, result) triplet, or null when
 * none answers.
 */
package com.calvedex.monolib.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

import oshi.util.tuples.Triplet;

/**
 * Asked by FabricAnvilMenuMixin when no FabricModAnvilEvents.CREATE_RESULT listener answered.
 */
public final class AnvilEventsFabric {

    public static final Event<Update> UPDATE = EventFactory.createArrayBacked(Update.class, listeners ->
        (menu, leftStack, rightStack, outputStack, itemName, baseCost, player) -> {
            for (Update listener : listeners) {
                Triplet<Integer, Integer, class_1799> result = listener.onUpdate(menu, leftStack, rightStack, outputStack, itemName, baseCost, player);
                // A listener that returns null passes. Once one answers, later listeners are not
                // called.
                if (result != null) return result;
            }
            return null;
        });

    @FunctionalInterface
    public interface Update {
        Triplet<Integer, Integer, class_1799> onUpdate(class_1706 menu, class_1799 leftStack, class_1799 rightStack, class_1799 outputStack, String itemName, int baseCost, class_1657 player);
    }
}
