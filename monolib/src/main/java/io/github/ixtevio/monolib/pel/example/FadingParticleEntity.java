package io.github.ixtevio.monolib.pel.example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * Extends ParticleEntity with a linear alpha fade over the particle's lifetime.
 * Alpha starts at 1.0 and falls toward 0.0 as the particle approaches its lifetime.
 */
public class FadingParticleEntity extends ParticleEntity {

    public FadingParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // super.method_5773() may have discarded the entity.
        if (this.method_5805()) {
            // The fade is linear: at age 30 of a 60-tick lifetime, alpha is 0.5. This branch runs
            // only while the entity is alive, and the base tick discards it once age reaches
            // lifetime.
            float progress = (float) this.field_6012 / this.getLifetime();
            this.setAlpha(1.0f - progress);
        }
    }
}
