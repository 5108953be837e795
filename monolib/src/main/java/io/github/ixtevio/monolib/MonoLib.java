package io.github.ixtevio.monolib;

import io.github.ixtevio.monolib.impl.common.ModConfig;
import io.github.ixtevio.monolib.impl.common.registry.ModEntities;
import io.github.ixtevio.monolib.impl.common.util.GsonConfigMapper;

import net.minecraft.class_2960;

/**
 * The start shared by every loader: the server config, then the entity types.
 */
public class MonoLib {

	public static class_2960 identifier(String path) {
		return new class_2960(Constants.MOD_ID, path);
	}

	public static void init() {
		GsonConfigMapper.register(identifier("server").toString(), ModConfig.class);
		ModEntities.register();
	}
}
