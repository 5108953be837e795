/*
 * NeoForge implementation of the registry service, building spawn egg items and creative tab
 * builders through the game's own factories.
 */
package io.github.ixtevio.monolib.platform;

import io.github.ixtevio.monolib.platform.services.IRegistryHelper;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class NeoForgeRegistryHelper implements IRegistryHelper {

    @Override
    public SpawnEggItem createSpawnEggItem(Supplier<EntityType<? extends Mob>> typeSupplier, int backgroundTint, int highlightTint, Item.Properties properties) {
        // The supplier is called immediately, when the item is built, and the entity type it
        // returns is set on the properties through spawnEgg.
        return new SpawnEggItem(properties.spawnEgg(typeSupplier.get()));
    }

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        return CreativeModeTab.builder();
    }
}
