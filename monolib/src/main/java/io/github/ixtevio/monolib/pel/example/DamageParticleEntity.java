package io.github.ixtevio.monolib.pel.example;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * Extends CollisionParticleEntity to deal damage when it hits an entity.
 */
public class DamageParticleEntity extends CollisionParticleEntity {

    /**
     * 2.0 per hit by default. While discardOnHit is true, the particle is removed after its first
     * entity hit, so it damages only once.
     */
    private float damage = 2.0f;

    /**
     * Creates a damage particle. Damage amount is configured via {@link #damage(float)}.
     *
     * @param entityType the entity type
     * @param level      the level
     */
    public DamageParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    // ── Damage configuration ──────────────────────────────────────────────────

    /**
     * Sets the amount of damage dealt per hit.
     *
     * @param damage damage per entity hit
     * @return {@code this}, for chaining
     */
    public DamageParticleEntity damage(float damage) { this.damage = damage; return this; }

    // ── Hit behaviour ─────────────────────────────────────────────────────────

    @Override
    protected void onHitEntity(class_1297 target) {
        // The damage source comes from the target's own method_48923(), so nothing in it points
        // back to this particle.
        target.method_5643(target.method_48923().method_48831(), damage);
    }

    // ── Accessors ─────────────────────────────────────────────────────────────

    public float getDamage() { return damage; }
}
