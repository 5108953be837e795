/*
 * Registers one cow spawn egg, only in a development environment, by handing the platform-built
 * item and its identifier to the consumer the caller supplies.
 */
package io.github.ixtevio.monolib.impl.common.registry;

import io.github.ixtevio.monolib.MonoLib;
import io.github.ixtevio.monolib.platform.Services;

import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

@SuppressWarnings("unused")
public class ModItems
{
    public static void register(BiConsumer<Item, Identifier> registry)
    {
        if (Services.PLATFORM.isDevelopmentEnvironment())
        {
            // The colour arguments are passed along, but the Fabric helper does not use them.
            var item = Services.registry().createSpawnEgg(EntityType.COW, 0, 0xFFFFFF, new Item.Properties());
            registry.accept(item, MonoLib.identifier("safe_service_egg"));
        }
    }
}
