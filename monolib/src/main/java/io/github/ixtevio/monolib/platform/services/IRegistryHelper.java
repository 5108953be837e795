/*
 * Declares the platform-specific operations callers need: creating a class_1826 from an entity
 * type, two int values and properties, and obtaining a tab builder.
 */
package io.github.ixtevio.monolib.platform.services;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

public interface IRegistryHelper {

    class_1826 createSpawnEgg(class_1299<? extends class_1308> type, int background, int highlight, class_1792.class_1793 properties);
    class_1761.class_7913 tabBuilder();
}
