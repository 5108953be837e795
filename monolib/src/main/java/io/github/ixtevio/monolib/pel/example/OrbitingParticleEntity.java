package io.github.ixtevio.monolib.pel.example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * A particle that orbits around an entity. This is a base for particles that need to circle another entity
 * at a fixed radius along the horizontal plane, with an optional vertical offset.
 *
 * <h2>Orbit parameters</h2>
 * <ul>
 *   <li><b>orbitRadius(float)</b> — horizontal distance from the anchor entity.</li>
 *   <li><b>orbitSpeed(float)</b> — degrees per tick; negative values reverse the direction.</li>
 *   <li><b>orbitAngle(float)</b> — starting or current angle.</li>
 *   <li><b>orbitHeight(float)</b> — vertical offset above the anchor's centre.</li>
 * </ul>
 */
public class OrbitingParticleEntity extends ParticleEntity {

    /**
     * The anchor and orbit parameters are plain fields that are not synced. Clients only see the
     * positions the server sets.
     */
    private UUID anchorUUID = null;
    private float orbitRadius = 2.0f;
    private float orbitSpeed  = 3.0f;
    private float orbitAngle  = 0.0f;
    private float orbitHeight = 0.5f;

    /**
     * Creates the particle.
     *
     * @param entityType the entity type
     * @param level      the level
     */
    public OrbitingParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        // super is not called, so gravity, friction and the below-world cutoff do not apply to
        // this particle.
        this.field_5953 = false;

        if (this.field_6012 >= this.getLifetime()) {
            method_31472();
            return;
        }

        if (this.method_37908() instanceof class_3218 server) {
            // A missing anchor UUID, or an anchor that cannot be found or is removed, discards the
            // particle at once. The anchor must be set before its first server tick.
            if (anchorUUID == null) { method_31472(); return; }
            class_1297 anchor = server.method_14190(anchorUUID);
            if (anchor == null || anchor.method_31481()) { method_31472(); return; }

            this.oRoll = this.roll;

            // The modulo keeps the angle under 360 in magnitude. A negative speed gives negative
            // angles, for example 0 - 3 = -3, which cos and sin accept.
            orbitAngle = (orbitAngle + orbitSpeed) % 360.0f;
            this.roll = orbitAngle;

            double rad = Math.toRadians(orbitAngle);

            double x = anchor.method_23317() + orbitRadius * Math.cos(rad);
            // With an anchor 1.8 high and the default orbitHeight of 0.5, the particle sits 1.4
            // above the anchor's feet.
            double y = anchor.method_23318() + anchor.method_17682() * 0.5f + orbitHeight;
            double z = anchor.method_23321() + orbitRadius * Math.sin(rad);

            // The position is set directly and velocity is zeroed, so only this code moves the
            // particle.
            this.method_5814(x, y, z);
            this.method_18799(class_243.field_1353);
        }

    }

    /**
     * Sets the anchor entity the orbit is centred on.
     *
     * @return {@code this}, for chaining
     */
    public OrbitingParticleEntity anchor(class_1297 entity) {
        this.anchorUUID = entity.method_5667();
        return this;
    }

    /** Horizontal distance from the anchor entity. @return {@code this} */
    public OrbitingParticleEntity orbitRadius(float radius) { this.orbitRadius = radius; return this; }

    /** Degrees per tick. Negative values reverse the direction. */
    public OrbitingParticleEntity orbitSpeed(float degreesPerTick) { this.orbitSpeed = degreesPerTick; return this; }

    /** Starting or current orbit angle. */
    public OrbitingParticleEntity orbitAngle(float startingAngle) { this.orbitAngle = startingAngle; return this; }

    /** Vertical orbit offset above the anchor entity's centre. */
    public OrbitingParticleEntity orbitHeight(float yOffset) { this.orbitHeight = yOffset; return this; }

    // ── Persistence ───────────────────────────────────────────────────────────

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // "Anchor" is written only when set. A loaded particle without it is discarded on its
        // first server tick.
        if (anchorUUID != null) tag.method_25927("Anchor", anchorUUID);
        tag.method_10548("OrbitAngle",  orbitAngle);
        tag.method_10548("OrbitRadius", orbitRadius);
        tag.method_10548("OrbitSpeed",  orbitSpeed);
        tag.method_10548("OrbitHeight", orbitHeight);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.method_25928("Anchor"))          anchorUUID  = tag.method_25926("Anchor");
        if (tag.method_10545("OrbitAngle"))      orbitAngle  = tag.method_10583("OrbitAngle");
        if (tag.method_10545("OrbitRadius"))     orbitRadius = tag.method_10583("OrbitRadius");
        if (tag.method_10545("OrbitSpeed"))      orbitSpeed  = tag.method_10583("OrbitSpeed");
        if (tag.method_10545("OrbitHeight"))     orbitHeight = tag.method_10583("OrbitHeight");
    }

}
