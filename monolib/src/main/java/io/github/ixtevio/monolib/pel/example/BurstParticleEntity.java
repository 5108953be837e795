package io.github.ixtevio.monolib.pel.example;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Extends CollisionParticleEntity to also spawn a burst of standard particles when it
 * hits a block. The burst is sent from the server at the entity's position.
 */
public class BurstParticleEntity extends CollisionParticleEntity {

    /**
     * Defaults to 20 particles spread 0.4 on each axis, at speed 0.1.
     */
    private class_2394 burstParticle   = class_2398.field_11203;
    private int        burstCount      = 20;
    private double     burstSpread     = 0.4;
    private double     burstSpeed      = 0.1;

    /**
     * Creates a burst particle. Burst appearance is configured via
     * {@link #burstParticle}, {@link #burstCount}, {@link #burstSpread}, and
     * {@link #burstSpeed}.
     *
     * @param entityType the entity type
     * @param level      the level
     */
    public BurstParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    // ── Burst configuration ───────────────────────────────────────────────────

    public BurstParticleEntity burstParticle(class_2394 particle) { this.burstParticle = particle; return this; }

    /**
     * These setters return BurstParticleEntity. Call them before inherited setters such as
     * discardOnHit, which return CollisionParticleEntity and end the chain's access to these.
     */
    public BurstParticleEntity burstCount(int count) { this.burstCount = count; return this; }

    public BurstParticleEntity burstSpread(double spread) { this.burstSpread = spread; return this; }

    public BurstParticleEntity burstSpeed(double speed) { this.burstSpeed = speed; return this; }

    // ── Hit hooks ─────────────────────────────────────────────────────────────

    @Override
    protected void onHitBlock(boolean axisX, boolean axisY, boolean axisZ) {
        // Particles are sent only from the server level; on the client this hook does nothing. It
        // fires for any blocked axis. With discardOnHit set, the entity is removed right after it
        // returns.
        if (this.method_37908() instanceof class_3218 server) {
            server.method_14199(
                burstParticle,
                this.method_23317(), this.method_23318(), this.method_23321(),
                burstCount,
                burstSpread, burstSpread, burstSpread,
                burstSpeed
            );
        }
    }
}
