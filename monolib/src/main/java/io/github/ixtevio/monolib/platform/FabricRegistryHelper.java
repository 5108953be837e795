/*
 * Fulfils the registry helper contract using Fabric: it constructs a class_1826 straight from the
 * caller's arguments and obtains tab builders from the Fabric API.
 */
package io.github.ixtevio.monolib.platform;

import io.github.ixtevio.monolib.platform.services.IRegistryHelper;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

public class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public class_1826 createSpawnEgg(class_1299<? extends class_1308> type, int background, int highlight, class_1792.class_1793 properties) {
        return new class_1826(type, background, highlight, properties);
    }

    @Override
    public class_1761.class_7913 tabBuilder() {
        // Delegates to Fabric's item group API; the caller finishes configuring and building the
        // result.
        return FabricItemGroup.builder();
    }
}
