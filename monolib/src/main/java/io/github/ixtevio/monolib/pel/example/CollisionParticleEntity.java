package io.github.ixtevio.monolib.pel.example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * An intermediate base for particles that collide with blocks and entities.
 *
 * <h2>Hooks</h2>
 * <ul>
 *   <li><b>onHitEntity(Entity)</b> — called on the server with the nearest pickable entity
 *       in the particle's path for this tick. Override this to deal damage, apply effects,
 *       or trigger subclass behaviour. Does nothing by default.</li>
 *   <li><b>onHitBlock(boolean axisX, boolean axisY, boolean axisZ)</b> — called when the
 *       particle's movement is blocked on one or more axes by terrain. Does nothing by
 *       default.</li>
 * </ul>
 */
public class CollisionParticleEntity extends ParticleEntity {

    /**
     * true means the first hit of either kind removes the particle.
     */
    private boolean discardOnHit = true;

    public CollisionParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Controls whether the entity should be removed from the world after any collision
     * (entity or block). Defaults to {@code true}.
     *
     * @param discard whether to discard on any collision
     * @return {@code this}, for chaining
     */
    public CollisionParticleEntity discardOnHit(boolean discard) {
        this.discardOnHit = discard;
        return this;
    }

    /**
     * Called on the server with the nearest pickable entity in this particle's path.
     * Override to apply effects, deal damage, or trigger subclass behaviour.
     * The particle is discarded immediately after this call returns (if {@code discardOnHit}).
     *
     * @param target the entity that was hit
     */
    protected void onHitEntity(class_1297 target) { }

    /**
     * Called when the particle's movement is blocked on one or more axes by terrain.
     *
     * @param hitX {@code true} if the X axis collided
     * @param hitY {@code true} if the Y axis collided
     * @param hitZ {@code true} if the Z axis collided
     */
    protected void onHitBlock(boolean hitX, boolean hitY, boolean hitZ) { }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        // This tick repeats ParticleEntity's steps instead of calling super. Changes to the base
        // tick are not picked up here.
        this.field_5953 = false;

        // ── Lifetime: age out naturally ───────────────────────────────────────
        if (this.field_6012 >= this.getLifetime()) {
            method_31472();
            return;
        }

        // ── Below-world cutoff ────────────────────────────────────────────────
        if (this.method_23318() < this.method_37908().method_31607() - 64) {
            method_31472();
            return;
        }

        // ── Gravity ───────────────────────────────────────────────────────────
        class_243 vel = this.method_18798();
        // Velocity is stored with gravity already added, so the entity search below covers this
        // tick's whole path.
        vel = new class_243(vel.field_1352, vel.field_1351 - 0.04 * this.getGravity(), vel.field_1350);
        this.method_18799(vel);

        // ── Server-side collision detection ───────────────────────────────────
        if (!this.method_37908().field_9236) {
            // The search box is the bounding box stretched by this tick's velocity. Entities the
            // move would only pass through still count, and method_5863 filters the candidates.
            class_238 range = this.method_5829().method_18804(vel);
            List<class_1297> nearby = this.method_37908().method_8333(
                this, range,
                class_1297::method_5863
            );

            // Entity hits are checked before moving. A particle discarded here does not move this
            // tick, and the block check is skipped.
            if (!nearby.isEmpty()) {
                class_1297 nearest = nearest(nearby);
                if (nearest != null) {
                    onHitEntity(nearest);
                    if (discardOnHit) { method_31472(); return; }
                }
            }
        }

        // ── Move (with block collision) ───────────────────────────────────────
        double xBefore = this.method_23317(), yBefore = this.method_23318(), zBefore = this.method_23321();

        this.method_5784(class_1313.field_6308, this.method_18798());

        // An axis counts as hit when velocity along it was nonzero but the position did not change
        double dx = this.method_23317() - xBefore, dy = this.method_23318() - yBefore, dz = this.method_23321() - zBefore;
        // X and Z count as hit only when velocity along them was nonzero and the position did not
        // change at all. A partial move into a wall is not reported.
        boolean clampX = !class_3532.method_20390(vel.field_1352, 0.0) && class_3532.method_20390(dx, 0.0);
        boolean clampY = vel.field_1351 < -1e-5 && dy > vel.field_1351 + 1e-5;
        boolean clampZ = !class_3532.method_20390(vel.field_1350, 0.0) && class_3532.method_20390(dz, 0.0);
        if (clampX || clampY || clampZ) {
            onHitBlock(clampX, clampY, clampZ);
            if (discardOnHit) { method_31472(); return; }
        }

        // ── Air / ground friction ─────────────────────────────────────────────
        float friction = this.getFriction();
        double xd = this.method_18798().field_1352 * friction;
        double yd = this.method_18798().field_1351 * friction;
        double zd = this.method_18798().field_1350 * friction;
        if (this.method_24828()) { xd *= 0.7; zd *= 0.7; }
        this.method_18800(xd, yd, zd);

        this.oRoll = this.roll;
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    /** Returns the entity whose position is closest to this particle's position. */
    private class_1297 nearest(List<class_1297> entities) {
        class_1297 best      = null;
        double     bestDist  = Double.MAX_VALUE;
        class_243  pos       = this.method_19538();

        for (class_1297 e : entities) {
            double d = e.method_5707(pos);
            if (d < bestDist) {
                bestDist = d;
                best     = e;
            }
        }
        return best;
    }
}
