/*
 * Fabric implementation of the registry helper service: it builds spawn eggs by binding the entity
 * type into the item properties, and supplies creative tab builders from the Fabric API.
 */
package io.github.ixtevio.monolib.platform;

import io.github.ixtevio.monolib.platform.services.IRegistryHelper;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class FabricRegistryHelper implements IRegistryHelper
{
    @Override
    public SpawnEggItem createSpawnEgg(
        EntityType<? extends Mob> type, int background, int highlight, Item.Properties props
    )
    {
        // The background and highlight colours are ignored; the egg's entity comes only from the
        // properties.
        return new SpawnEggItem(props.spawnEgg(type));
    }

    @Override
    public CreativeModeTab.Builder tabBuilder()
    {
        return FabricCreativeModeTab.builder();
    }
}
