/*
 * Fabric implementation of the registry helper service, which builds spawn egg items and creative
 * tab builders through vanilla and Fabric APIs.
 */
package io.github.ixtevio.monolib.platform;

import io.github.ixtevio.monolib.platform.services.IRegistryHelper;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public SpawnEggItem createSpawnEggItem(Supplier<EntityType<? extends Mob>> type, int primaryColor, int secondaryColor, Item.Properties properties) {
        // Calls the supplier right away, when the item is built, and hands the resulting entity
        // type to the item through the properties rather than the constructor.
        return new SpawnEggItem(properties.spawnEgg(type.get()));
    }

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        return FabricCreativeModeTab.builder();
    }
}
