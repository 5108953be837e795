/*
 * Runs the monolib test command through the dispatcher as a player at x 3 in a fresh level per
 * test. It checks return values, chat messages, spawned entities and tab completion. The mod
 * starts once with additionalDebugLogs on, so the registration log line can be checked.
 */
package io.github.ixtevio.monolib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.ixtevio.monolib.impl.common.registry.ModEntities;
import io.github.ixtevio.monolib.pel.example.HomingParticleEntity;
import io.github.ixtevio.monolib.pel.example.OrbitingParticleEntity;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MonoLibTestCommandTest {

    /**
     * The dispatcher is built once, after the mod has started, and shared by every test.
     */
    private static class_2170 commands;
    private class_3218 level;
    private class_1657 player;

    @BeforeAll
    static void start() throws IOException {
        Launch.start("{\"additionalDebugLogs\": true}");
        commands = new class_2170();
    }

    @BeforeEach
    void playerJoins() {
        level = new class_3218();
        player = new class_1657(level);
        // Placing the player at x 3 lets the spawn point and the orbit centre be checked against
        // it.
        player.method_5814(3, 0, 0);
        level.method_8649(player);
    }

    /**
     * Returns the dispatcher's result: 1 when a branch ran, 0 when the source or the input was
     * rejected.
     */
    private int type(String line) {
        return commands.performPrefixedCommand(new class_2168(player), line);
    }

    @Test
    void registeringLogsWithAdditionalDebugLogsOn() {
        assertTrue(Launch.log().contains("Registering \"/monolib test\" command..."));
    }

    @Test
    void test1SpawnsAHomingParticleThatSteersToThePlayer() {
        assertEquals(1, type("/monolib test test1"));
        assertEquals(List.of("Executed test1"), player.messages);
        // Index 1 because the player was added to the level first.
        HomingParticleEntity particle = (HomingParticleEntity) level.entities.get(1);
        assertSame(ModEntities.HOMING_PARTICLE, particle.getType());
        assertEquals(300, particle.getLifetime());
        assertEquals(3, particle.method_23317());

        level.tick();
        // Steering up toward the player's middle outweighs gravity.
        assertTrue(particle.method_18798().field_1351 > 0);
    }

    @Test
    void test2SpawnsAnOrbitingParticleThatCirclesThePlayer() {
        assertEquals(1, type("/monolib test test2"));
        OrbitingParticleEntity particle = (OrbitingParticleEntity) level.entities.get(1);
        assertSame(ModEntities.ORBITING_PARTICLE, particle.getType());
        assertEquals(300, particle.getLifetime());

        level.tick();
        // After one tick, the horizontal distance from the player at x 3, z 0 is 2.
        assertEquals(2.0, Math.hypot(particle.method_23317() - 3, particle.method_23321()), 1e-9);
    }

    @Test
    void otherWordsRunTheEmptyBranchAndOtherSourcesAndMissingWordsGetNothing() {
        assertEquals(1, type("/monolib test foo"));
        // A source without a player gets 0 and spawns nothing.
        assertEquals(0, commands.performPrefixedCommand(new class_2168(null), "/monolib test test1"));
        // Leaving out the final word makes the command incomplete, and its error message lands in
        // the player's messages.
        assertEquals(0, type("/monolib test"));
        assertEquals(List.of("Executed foo", "Unknown or incomplete command: monolib test"), player.messages);
        // Only the player remains, so neither foo nor the rejected calls spawned anything.
        assertEquals(List.of(player), level.entities);
    }

    @Test
    void suggestsTheTwoTests() {
        assertEquals(List.of("test1", "test2"), commands.dispatcher.complete("monolib test ", new class_2168(player)));
    }
}
