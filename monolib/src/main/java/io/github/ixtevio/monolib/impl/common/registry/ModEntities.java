/*
 * Registers the two particle entity types under the mod's namespace and keeps them in static
 * fields that renderers and spawning code read.
 */
package io.github.ixtevio.monolib.impl.common.registry;

import io.github.ixtevio.monolib.MonoLib;
import io.github.ixtevio.monolib.pel.example.HomingParticleEntity;
import io.github.ixtevio.monolib.pel.example.OrbitingParticleEntity;

import java.util.function.BiFunction;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class ModEntities {

    /**
     * These fields stay null until register() runs. They are not final because they are filled
     * during start, not at class load.
     */
    public static class_1299<HomingParticleEntity> HOMING_PARTICLE;
    public static class_1299<OrbitingParticleEntity> ORBITING_PARTICLE;

    public static void register() {
        HOMING_PARTICLE = register("homing_particle", HomingParticleEntity::new);
        ORBITING_PARTICLE = register("orbiting_particle", OrbitingParticleEntity::new);
    }

    /**
     * Both types get the same factory-based construction and the same two 0.25f arguments.
     */
    private static <T extends class_1297> class_1299<T> register(String path, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_1299.register(MonoLib.identifier(path), new class_1299<>(factory, 0.25f, 0.25f));
    }
}
