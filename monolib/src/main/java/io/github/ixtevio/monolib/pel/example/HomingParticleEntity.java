package io.github.ixtevio.monolib.pel.example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

/**
 * A particle that gradually turns toward a target entity each tick.
 *
 * <h2>How homing works</h2>
 *
 * <p>Each tick, {@code resolveTarget()} looks up the entity by UUID in the server level.
 * Once found, a desired velocity vector is computed pointing toward the target's centre,
 * scaled to {@code maxSpeed}. The current velocity is then lerped toward that vector by
 * a factor of {@code turnSpeed}, which is what produces the curving arc.
 *
 * <h2>Tuning</h2>
 *
 * <p>{@code turnSpeed} controls how strongly the particle tracks its target.
 * {@code maxSpeed} is in blocks per tick; gravity and the base entity's friction
 * multiplier are applied on top of it.
 *
 * <h2>Common pitfalls</h2>
 *
 * <p><b>Forgetting to set a target before spawning:</b>
 * Without a target, {@code resolveTarget()} returns {@code null} and the particle
 * free-falls under gravity like a plain {@link ParticleEntity}. There's no error; the
 * target just isn't there yet.
 */
public class HomingParticleEntity extends ParticleEntity {

    /**
     * The target is a synced Optional UUID so it can be saved and reaches clients. Only the server
     * resolves it to an entity.
     */
    private static final class_2940<Optional<UUID>> DATA_TARGET =
        class_2945.method_12791(HomingParticleEntity.class, class_2943.field_13313);

    /**
     * Fraction of the velocity blended toward the desired vector each tick.
     * {@code 0} = no steering. {@code 1} = velocity snaps to the desired vector.
     */
    public float turnSpeed = 0.08f;

    /**
     * Homing velocity in blocks per tick. Gravity and the base entity's
     * friction multiplier are applied on top of this in {@code method_5773()}.
     */
    public double maxSpeed = 0.6;

    public HomingParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_TARGET, Optional.empty());
    }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        // Steering happens only on the server; clients do not change velocity here.
        if (!this.method_37908().field_9236) {
            class_1297 target = resolveTarget();
            if (target != null) {
                // Add half the target entity's height so the particle aims at its centre
                // rather than its feet.
                class_243 targetPos = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);
                class_243 dir  = targetPos.method_1020(this.method_19538()).method_1029().method_1021(maxSpeed);
                class_243 curr = this.method_18798();
                // Each tick the velocity is blended toward the desired one. From rest toward (0.6,
                // 0, 0) with turnSpeed 0.08, it becomes (0.048, 0, 0).
                this.method_18799(curr.method_35590(dir, turnSpeed));

                // Shift colour toward red as the particle closes in
                double dist   = this.method_5739(target);
                // Within 8 blocks, green and blue drop linearly. At 2 blocks, proximity is 0.75
                // and the colour is (1, 0.25, 0.25). Beyond 8 blocks the last colour is kept.
                if (dist < 8.0) {
                    float  proximity = (float) (1.0 - dist / 8.0);
                    this.setColor(1.0f, 1.0f - proximity, 1.0f - proximity);
                }
            }
        }
        // super runs after steering, so gravity, friction and the lifetime check act on the
        // steered velocity.
        super.method_5773();
    }

    // ── Target accessors ──────────────────────────────────────────────────────

    /** Sets the target to any entity. The particle will stop homing if the entity is discarded. */
    public void setTarget(class_1297 target) {
        // Only the UUID is stored, and target must not be null.
        this.field_6011.method_12778(DATA_TARGET, Optional.of(target.method_5667()));
    }

    /** Removes the current target, returning the particle to free-fall mode. */
    public void clearTarget() {
        this.field_6011.method_12778(DATA_TARGET, Optional.empty());
    }

    private class_1297 resolveTarget() {
        Optional<UUID> id = this.field_6011.method_12789(DATA_TARGET);
        if (id.isEmpty()) return null;
        // Outside a server level this always returns null.
        if (this.method_37908() instanceof class_3218 server) return server.method_14190(id.get());
        return null;
    }

    // ── Persistence ───────────────────────────────────────────────────────────

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // "Target" is written only while a target is set. On load, a tag without it leaves the
        // default empty value.
        this.field_6011.method_12789(DATA_TARGET).ifPresent(uuid -> tag.method_25927("Target", uuid));
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.method_25928("Target")) {
            this.field_6011.method_12778(DATA_TARGET, Optional.of(tag.method_25926("Target")));
        }
    }
}
