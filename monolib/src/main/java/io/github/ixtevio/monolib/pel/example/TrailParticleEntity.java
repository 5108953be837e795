/*
 * Emits a repeating particle trail from the entity's position by extending the inherited
 * method_5773. Five fields hold the trail settings and are changed through chainable setters that
 * return the same instance. method_5773 reads the fields on each call, so a change applies from
 * the next emission.
 */
package io.github.ixtevio.monolib.pel.example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Concrete subclass that uses {@code tick()} + {@code ServerLevel.sendParticles} to emit a continuous
 * particle trail from the entity's current position.
 */
public class TrailParticleEntity extends ParticleEntity {

    private class_2394 trailParticle = class_2398.field_11203;
    private int trailFrequency = 1;   // emit every N ticks
    private int trailCount     = 1;   // particles per emission
    private double trailSpread = 0.02;
    private double trailSpeed  = 0.0;

    public TrailParticleEntity(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Emission needs method_5805 to be true and the level to be a class_3218; otherwise the
        // entity only runs the superclass behaviour.
        if (method_5805() && this.method_37908() instanceof class_3218 serverLevel) {
            // Emits when field_6012 is a multiple of trailFrequency. With frequency 3, it emits at
            // 0, 3, 6 and so on.
            if (this.field_6012 % trailFrequency == 0) {
                // The same spread is passed for all three axes.
                serverLevel.method_14199(
                    trailParticle,
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    trailCount,
                    trailSpread, trailSpread, trailSpread,
                    trailSpeed
                );
            }
        }
    }

    // --- Fluent configurators ---

    public TrailParticleEntity trailParticle(class_2394 type)        { this.trailParticle  = type;              return this; }
    /**
     * Clamping to at least 1 keeps the modulo safe. A value of 0 or -5 becomes 1, so the trail
     * emits every time.
     */
    public TrailParticleEntity trailFrequency(int everyNTicks)        { this.trailFrequency = Math.max(1, everyNTicks); return this; }
    public TrailParticleEntity trailCount(int count)                  { this.trailCount     = count;             return this; }
    public TrailParticleEntity trailSpread(double spread)             { this.trailSpread    = spread;            return this; }
    public TrailParticleEntity trailSpeed(double speed)               { this.trailSpeed     = speed;             return this; }
}
