/*
 * Tests one launch that starts with no config file. It checks that the default server config is
 * written, that both particle types and the command are registered, that client start sets up
 * their renderers, and that the renderer draws a coloured quad facing the camera.
 */
package io.github.ixtevio.monolib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.ixtevio.monolib.impl.common.registry.ModEntities;
import io.github.ixtevio.monolib.pel.ParticleEntity;
import io.github.ixtevio.monolib.pel.client.ParticleEntityRenderer;
import io.github.ixtevio.monolib.pel.example.HomingParticleEntity;
import io.github.ixtevio.monolib.pel.example.OrbitingParticleEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1059;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {

    @BeforeAll
    static void start() throws IOException {
        Launch.start(null);
    }

    @Test
    void startWritesTheDefaultConfigAndRegistersTheTypesAndTheCommand() throws IOException {
        // The file exists only because register found none and wrote ModConfig's defaults.
        JsonObject config = JsonParser.parseString(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("monolib/server.json"))).getAsJsonObject();
        assertFalse(config.get("verifyModFilenames").getAsBoolean());
        assertFalse(config.get("additionalDebugLogs").getAsBoolean());

        assertSame(ModEntities.HOMING_PARTICLE, class_1299.REGISTRY.get(new class_2960("monolib", "homing_particle")));
        assertSame(ModEntities.ORBITING_PARTICLE, class_1299.REGISTRY.get(new class_2960("monolib", "orbiting_particle")));
        // create goes through the factory given at registration, so each type builds its own
        // class.
        assertInstanceOf(HomingParticleEntity.class, ModEntities.HOMING_PARTICLE.create(new class_3218()));
        assertInstanceOf(OrbitingParticleEntity.class, ModEntities.ORBITING_PARTICLE.create(new class_3218()));

        assertNotNull(new class_2170().dispatcher.getRoot().getChild("monolib").getChild("test"));
        // additionalDebugLogs defaults to false, so the registration line is not logged.
        assertFalse(Launch.log().contains("Registering"));
    }

    @Test
    void clientStartRegistersTheRendererAndChecksNoFileNameWhenTheCheckIsOff() {
        class_5617.class_5618 context = new class_5617.class_5618(new class_898(new Quaternionf()));
        for (class_1299<? extends ParticleEntity> type : List.of(ModEntities.HOMING_PARTICLE, ModEntities.ORBITING_PARTICLE)) {
            // Each call to create builds a new renderer from the registered factory.
            assertInstanceOf(ParticleEntityRenderer.class, EntityRendererRegistry.get(type).create(context));
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(new class_310());
        // verifyModFilenames defaults to false, so client start logs no filename warning.
        assertFalse(Launch.log().contains("loaded from"));
    }

    @Test
    void rendererDrawsACameraFacingQuadInTheEntityColour() {
        // A quarter turn about Y, so a quad facing the camera lies in the Y-Z plane rather than
        // the X-Y plane.
        Quaternionf camera = new Quaternionf().rotateY((float) Math.PI / 2);
        class_897<HomingParticleEntity> renderer = EntityRendererRegistry.get(ModEntities.HOMING_PARTICLE).create(new class_5617.class_5618(new class_898(camera)));
        HomingParticleEntity particle = ModEntities.HOMING_PARTICLE.create(new class_3218());
        particle.setColor(0.2f, 0.4f, 0.6f);
        particle.setAlpha(0.8f);
        class_4597 buffers = new class_4597();

        renderer.method_3936(particle, 0, 0, new class_4587(), buffers, 0);

        // Exactly one render type is used, so all four vertices go to one buffer.
        assertEquals(List.of(class_1921.method_23593()), List.copyOf(buffers.buffers.keySet()));
        List<float[]> vertices = buffers.getBuffer(class_1921.method_23593()).vertices;
        // These are the corners of a unit square centred on the entity, in the order the renderer
        // emits them. Each is scaled by 0.3 below.
        float[][] corners = {{-0.5f, -0.5f}, {-0.5f, 0.5f}, {0.5f, 0.5f}, {0.5f, -0.5f}};
        assertEquals(4, vertices.size());
        for (int i = 0; i < 4; i++) {
            Vector3f corner = camera.transform(new Vector3f(corners[i][0] * 0.3f, corners[i][1] * 0.3f, 0));
            // Each vertex is seven floats: position, then red, green, blue and alpha. For example,
            // corner (-0.5, -0.5) scales to (-0.15, -0.15, 0) and rotates to about (0, -0.15,
            // 0.15).
            assertArrayEquals(new float[] {corner.x, corner.y, corner.z, 0.2f, 0.4f, 0.6f, 0.8f}, vertices.get(i), 1e-6f);
        }
        assertEquals(class_1059.field_17898, renderer.method_3931(particle));
    }
}
