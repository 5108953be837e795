/*
 * Tests the particle entity classes by spawning them into a server level that is new for each test
 * and advancing them only through level.tick. spawn builds each particle from a fresh entity type
 * with the given factory, places it and adds it to the level. player adds players to serve as
 * targets, anchors or victims. Each test sets up several particles with different settings, ticks,
 * then checks positions, velocities, colours, removal and the recorded hooks or particle sends.
 */
package io.github.ixtevio.monolib.pel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.ixtevio.monolib.pel.example.BurstParticleEntity;
import io.github.ixtevio.monolib.pel.example.CollisionParticleEntity;
import io.github.ixtevio.monolib.pel.example.DamageParticleEntity;
import io.github.ixtevio.monolib.pel.example.FadingParticleEntity;
import io.github.ixtevio.monolib.pel.example.HomingParticleEntity;
import io.github.ixtevio.monolib.pel.example.OrbitingParticleEntity;
import io.github.ixtevio.monolib.pel.example.TrailParticleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * Particles living in a server level, moved only by the level's own ticking.
 */
class ParticleEntityTest {

    /**
     * JUnit creates a test instance per method, so every test starts with an empty level.
     */
    private final class_3218 level = new class_3218();

    private <T extends class_1297> T spawn(BiFunction<class_1299<T>, class_1937, T> factory, double x, double y, double z) {
        // A fresh, unregistered type per call lets any factory be tested on its own.
        T entity = new class_1299<>(factory, 0.25f, 0.25f).create(level);
        entity.method_5814(x, y, z);
        level.method_8649(entity);
        return entity;
    }

    private class_1657 player(double x, double y, double z) {
        class_1657 player = new class_1657(level);
        player.method_5814(x, y, z);
        level.method_8649(player);
        return player;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    private static void assertVec(double x, double y, double z, class_243 actual) {
        // Compares the three components within 1e-6, read in the order field_1352, field_1351,
        // field_1350.
        assertArrayEquals(new double[] {x, y, z}, new double[] {actual.field_1352, actual.field_1351, actual.field_1350}, 1e-6);
    }

    /** Records the collision hooks that CollisionParticleEntity calls. */
    static class RecordingParticle extends CollisionParticleEntity {
        final List<String> hits = new ArrayList<>();

        RecordingParticle(class_1299<?> type, class_1937 level) {
            super(type, level);
            // With gravity 0, only the set velocity moves it, so every hit comes from that motion.
            setGravity(0);
        }

        @Override
        protected void onHitEntity(class_1297 target) {
            // Records both x values at the moment of the hit. The particle's x of 0.0 shows it was
            // hit before it moved.
            hits.add("entity " + target.method_23317() + " from " + method_23317());
        }

        @Override
        protected void onHitBlock(boolean hitX, boolean hitY, boolean hitZ) {
            hits.add("block " + hitX + " " + hitY + " " + hitZ);
        }
    }

    @Test
    void baseParticleFallsSlowsOnTheGroundAndEndsAtItsLifetimeOrBelowTheWorld() {
        ParticleEntity falling = spawn(ParticleEntity::new, 0, 10, 0);
        // The block is placed under the sliding particle, so it is on the ground from its first
        // tick.
        level.setBlock(0, -1, 0);
        ParticleEntity sliding = spawn(ParticleEntity::new, 0.5, 0, 0.5);
        sliding.method_18800(0.1, 0, 0);
        ParticleEntity instant = spawn(ParticleEntity::new, 5, 10, 5);
        instant.setLifetime(0);
        ParticleEntity deep = spawn(ParticleEntity::new, 0, -128.1, 0);
        deep.setGravity(0);

        tick(1);
        // On one tick, gravity first adds -0.04 to the velocity and the position moves by it to
        // 9.96. Friction 0.98 then leaves a velocity of -0.0392.
        assertEquals(10 - 0.04, falling.method_23318(), 1e-9);
        assertEquals(-0.0392, falling.method_18798().field_1351, 1e-9);
        assertTrue(sliding.method_24828());
        // On the ground, 0.1 becomes 0.0686, which is 0.1 × 0.98 × 0.7.
        assertEquals(0.0686, sliding.method_18798().field_1352, 1e-6);
        // A lifetime of 0 removes the particle on its first tick.
        assertFalse(level.entities.contains(instant));
        // At y -128.1, the particle is removed in its first tick even with no gravity.
        assertFalse(level.entities.contains(deep));

        // With the default lifetime of 60, it is still alive after 59 ticks and removed at the
        // 60th.
        tick(58);
        assertTrue(falling.method_5805());
        tick(1);
        assertTrue(falling.method_31481());
    }

    @Test
    void savedValuesLoadBackAndATagWithoutThemKeepsTheDefaults() {
        ParticleEntity saved = spawn(ParticleEntity::new, 0, 0, 0);
        saved.setLifetime(90);
        saved.setGravity(0.5f);
        saved.setFriction(0.9f);
        saved.setColor(0.1f, 0.2f, 0.3f);
        saved.setAlpha(0.4f);
        ParticleEntity loaded = spawn(ParticleEntity::new, 0, 0, 0);
        loaded.load(saved.save());
        ParticleEntity blank = spawn(ParticleEntity::new, 0, 0, 0);
        blank.load(new class_2487());

        // Every value that was set comes back through save and load.
        assertArrayEquals(new float[] {90, 0.5f, 0.9f, 0.1f, 0.2f, 0.3f, 0.4f}, values(loaded));
        // An empty tag leaves the defaults: lifetime 60, gravity 1, friction 0.98, and colour and
        // alpha all at 1.
        assertArrayEquals(new float[] {60, 1, 0.98f, 1, 1, 1, 1}, values(blank));
    }

    private static float[] values(ParticleEntity p) {
        return new float[] {p.getLifetime(), p.getGravity(), p.getFriction(), p.getRed(), p.getGreen(), p.getBlue(), p.getAlpha()};
    }

    @Test
    void fadingParticleIsHalfTransparentHalfwayThroughItsLife() {
        FadingParticleEntity particle = spawn(FadingParticleEntity::new, 0, 0, 0);
        tick(30);
        // Thirty ticks is half the default lifetime of 60.
        assertEquals(0.5f, particle.getAlpha(), 1e-6f);
    }

    @Test
    void collisionParticleHitsTheNearestEntityBeforeMovingAndBlocksOnTheirAxis() {
        // Two players lie on the path. Hits at x 0.8 show the nearer one is chosen.
        player(0.8, 4.5, 0);
        player(1.0, 4.5, 0);
        // hitting is discarded on its first hit. piercing, at z 0.2, keeps going, moves its full 1
        // to x 1.0 and records one hit.
        RecordingParticle hitting = spawn(RecordingParticle::new, 0, 5, 0);
        hitting.method_18800(1, 0, 0);
        RecordingParticle piercing = spawn(RecordingParticle::new, 0, 5, 0.2);
        piercing.discardOnHit(false);
        piercing.method_18800(1, 0, 0);
        // This particle falls far from every entity and block, so no hook fires.
        RecordingParticle falling = spawn(RecordingParticle::new, 10, 20, 10);
        falling.setGravity(1);
        level.setBlock(2, 5, 9);
        // walled starts 0.125 short of the block at x 2 and moves 0.5 in x, so only the x axis
        // reports a hit. With discard off, it survives.
        RecordingParticle walled = spawn(RecordingParticle::new, 1.875, 5, 9.5);
        walled.discardOnHit(false);
        walled.method_18800(0.5, 0, 0);
        level.setBlock(5, -1, 9);
        // landing sits 0.01 above the block below. Gravity 1 drives it into the top, so only y
        // reports, and the default discard removes it.
        RecordingParticle landing = spawn(RecordingParticle::new, 5.5, 0.01, 9.5);
        landing.setGravity(1);

        tick(1);
        assertEquals(List.of("entity 0.8 from 0.0"), hitting.hits);
        assertTrue(hitting.method_31481());
        assertEquals(List.of("entity 0.8 from 0.0"), piercing.hits);
        assertEquals(1.0, piercing.method_23317(), 1e-9);
        assertTrue(falling.hits.isEmpty());
        assertTrue(falling.method_5805());
        assertEquals(List.of("block true false false"), walled.hits);
        assertTrue(walled.method_5805());
        assertEquals(List.of("block false true false"), landing.hits);
        assertTrue(landing.method_31481());
    }

    @Test
    void damageParticleHurtsThePlayerItHits() {
        class_1657 player = player(0.5, 0, 0);
        spawn(DamageParticleEntity::new, 0, 0.5, 0).method_18800(0.5, 0, 0);
        tick(1);
        assertEquals(18, player.health);
    }

    @Test
    void burstParticleSendsItsBurstWhereItHitsABlock() {
        level.setBlock(0, -1, 0);
        BurstParticleEntity particle = spawn(BurstParticleEntity::new, 0.5, 0.01, 0.5);
        tick(1);
        // One send at the hit point: the particle's x and z, and y 0, the top of the block at y
        // -1.
        assertEquals(List.of(new class_3218.Particles(class_2398.field_11203, 0.5, 0, 0.5, 20, 0.4, 0.4, 0.4, 0.1)), level.sent);
        assertTrue(particle.method_31481());
    }

    @Test
    void trailParticleSendsOnTicksThatAreMultiplesOfItsFrequencyWhileItLives() {
        // Over four ticks there are four sends in all. everyOther at x 0 sends twice, and
        // everyTick at x 5 sends until its lifetime of 3 ends it.
        TrailParticleEntity everyOther = spawn(TrailParticleEntity::new, 0, 0, 0).trailFrequency(2);
        everyOther.setGravity(0);
        TrailParticleEntity everyTick = spawn(TrailParticleEntity::new, 5, 0, 0).trailFrequency(0);
        everyTick.setGravity(0);
        everyTick.setLifetime(3);
        tick(4);
        assertEquals(List.of(5.0, 0.0, 5.0, 0.0), level.sent.stream().map(class_3218.Particles::x).toList());
    }

    @Test
    void homingParticleSteersToItsTargetAndReddensAndFallsWithoutOne() {
        class_1657 target = player(2, 0, 0);
        HomingParticleEntity homing = spawn(HomingParticleEntity::new, 0, 0, 0);
        homing.setGravity(0);
        // Gravity 0 and friction 1 leave the velocity as pure steering.
        homing.setFriction(1);
        homing.setTarget(target);
        HomingParticleEntity loaded = spawn(HomingParticleEntity::new, 0, 0, 0);
        // loaded copies homing's saved data, so it moves toward +x only if the target survives
        // save and load.
        loaded.load(homing.save());
        HomingParticleEntity free = spawn(HomingParticleEntity::new, 0, 10, 0);

        tick(1);
        // The expected velocity points from the origin to (2, 0.9, 0), 0.9 above the target's
        // feet. Its length is 0.6 × 0.08, about 0.048.
        class_243 steer = new class_243(2, 0.9, 0).method_1029().method_1021(0.6 * 0.08f);
        assertVec(steer.field_1352, steer.field_1351, 0, homing.method_18798());
        // Steering also turns the colour to red 1 with green and blue at 0.25.
        assertArrayEquals(new float[] {1, 0.25f, 0.25f}, new float[] {homing.getRed(), homing.getGreen(), homing.getBlue()}, 1e-6f);
        assertTrue(loaded.method_18798().field_1352 > 0);
        // With no target, it just falls: -0.04, then friction 0.98 gives -0.0392.
        assertVec(0, -0.0392, 0, free.method_18798());
    }

    @Test
    void orbitingParticleCirclesItsAnchorUntilTheAnchorIsGone() {
        class_1657 anchor = player(0, 0, 0);
        // The default orbit puts it at radius 2 and y 1.4 around the anchor, 3 degrees along after
        // the first tick. Its position is set directly, so its velocity stays 0.
        OrbitingParticleEntity orbiting = spawn(OrbitingParticleEntity::new, 9, 9, 9).anchor(anchor);
        // saved's radius 1, speed 90 and height 0 reach loaded only through save and load. One
        // tick puts loaded a quarter turn round at (0, 0.9, 1).
        OrbitingParticleEntity saved = spawn(OrbitingParticleEntity::new, 9, 9, 9).anchor(anchor).orbitRadius(1).orbitSpeed(90).orbitHeight(0);
        OrbitingParticleEntity loaded = spawn(OrbitingParticleEntity::new, 9, 9, 9);
        loaded.load(saved.save());
        OrbitingParticleEntity unanchored = spawn(OrbitingParticleEntity::new, 9, 9, 9);

        tick(1);
        double angle = Math.toRadians(3);
        assertVec(2 * Math.cos(angle), 1.4, 2 * Math.sin(angle), orbiting.method_19538());
        assertVec(0, 0, 0, orbiting.method_18798());
        assertVec(0, 0.9, 1, loaded.method_19538());
        // A particle with no anchor is removed on its first tick.
        assertFalse(level.entities.contains(unanchored));

        // After method_31472 on the anchor, the next tick leaves no entities at all, anchor and
        // orbiting particles included.
        anchor.method_31472();
        tick(1);
        assertEquals(List.of(), level.entities);
    }
}
