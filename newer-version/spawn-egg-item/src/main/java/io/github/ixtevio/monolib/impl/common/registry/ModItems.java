/*
 * Item registration entry point: register takes a callback accepting an Item with its Identifier,
 * and its body never calls that callback.
 */
package io.github.ixtevio.monolib.impl.common.registry;

import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ModItems {

    public ModItems() {
    }

    public static void register(BiConsumer<Item, Identifier> helper) {
    }
}
