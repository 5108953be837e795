/*
 * Platform service contract: implementations create spawn egg items from a supplied entity type,
 * two tint values and item properties, and hand out creative tab builders.
 */
package io.github.ixtevio.monolib.platform.services;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public interface IRegistryHelper {

    SpawnEggItem createSpawnEggItem(Supplier<EntityType<? extends Mob>> typeSupplier, int backgroundTint, int highlightTint, Item.Properties properties);

    CreativeModeTab.Builder tabBuilder();

}
