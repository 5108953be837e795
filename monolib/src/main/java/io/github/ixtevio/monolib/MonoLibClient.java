/*
 * Client start that registers the ParticleEntityRenderer constructor as the renderer factory for
 * both particle entity types.
 */
package io.github.ixtevio.monolib;

import io.github.ixtevio.monolib.impl.common.registry.ModEntities;
import io.github.ixtevio.monolib.pel.client.ParticleEntityRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class MonoLibClient {

	/**
	 * Run this only after ModEntities.register(), because both type fields are null before that.
	 */
	public static void init() {
		EntityRendererRegistry.register(ModEntities.HOMING_PARTICLE, ParticleEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.ORBITING_PARTICLE, ParticleEntityRenderer::new);
	}
}
