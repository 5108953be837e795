/*
 * Base entity for particle-like objects that live for a fixed number of ticks, fall under scaled
 * gravity and slow by a friction factor. Lifetime, gravity, friction and RGBA colour are kept in
 * the entity's synced data, so values set on the server reach the client renderer that reads the
 * colour. Defaults come from the data-definition override, each tick ages the entity out or
 * applies the physics, and the save and load overrides mirror the same seven tag keys. roll and
 * oRoll are plain fields that are neither synced nor saved.
 */
package io.github.ixtevio.monolib.pel;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class ParticleEntity extends class_1297 {

    /**
     * Each key is registered against ParticleEntity.class; lifetime uses the integer serializer
     * and the other six use the float one.
     */
    private static final class_2940<Integer> DATA_LIFETIME =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13327);
    private static final class_2940<Float> DATA_GRAVITY =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_FRICTION =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_R =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_G =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_B =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_ALPHA =
        class_2945.method_12791(ParticleEntity.class, class_2943.field_13320);

    /**
     * The base tick only copies roll into oRoll and never changes roll itself, so rotation is left
     * to subclasses.
     */
    public float roll;
    public float oRoll;

    public ParticleEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
        this.field_5985 = true;
    }

    @Override
    protected void method_5693() {
        // Defaults: 60 ticks of life, gravity multiplier 1, friction 0.98 and opaque white.
        this.field_6011.method_12784(DATA_LIFETIME, 60);
        this.field_6011.method_12784(DATA_GRAVITY, 1.0f);
        this.field_6011.method_12784(DATA_FRICTION, 0.98f);
        this.field_6011.method_12784(DATA_R, 1.0f);
        this.field_6011.method_12784(DATA_G, 1.0f);
        this.field_6011.method_12784(DATA_B, 1.0f);
        this.field_6011.method_12784(DATA_ALPHA, 1.0f);
    }

    @Override
    public void method_5773() {
        this.field_5953 = false;

        // With a lifetime of 60, the entity is discarded on the first tick at which the counter
        // field_6012 reaches 60, before any movement for that tick.
        if (this.field_6012 >= this.getLifetime()) {
            this.method_31472();
            return;
        }

        // Entities that fall more than 64 blocks below the level's minimum build height are
        // removed, so a particle that misses the ground cannot fall forever.
        if (this.method_23318() < this.method_37908().method_31607() - 64) {
            this.method_31472();
            return;
        }

        class_243 movement = this.method_18798();
        // Gravity is added before moving: a multiplier of 1 removes 0.04 from the vertical
        // velocity each tick, 0 turns gravity off and a negative value makes the particle rise.
        this.method_18800(movement.field_1352, movement.field_1351 - 0.04 * getGravity(), movement.field_1350);
        // Velocity is read back after the move instead of reusing movement, so any change the move
        // applied to it is what gets damped.
        this.method_5784(class_1313.field_6308, this.method_18798());

        // Friction scales all three axes; falling from rest with the defaults, the first tick
        // moves by -0.04 and then stores -0.0392 as the new vertical velocity.
        float friction = this.getFriction();
        double xd = this.method_18798().field_1352 * friction;
        double yd = this.method_18798().field_1351 * friction;
        double zd = this.method_18798().field_1350 * friction;

        // On the ground, horizontal speed is further multiplied by 0.7, for an overall factor of
        // 0.98 × 0.7 = 0.686 per tick with the default friction.
        if (this.method_24828()) {
            xd *= 0.7;
            zd *= 0.7;
        }

        this.method_18800(xd, yd, zd);
        this.oRoll = this.roll;
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Each key is applied only if present, so a tag missing a key leaves the current (default)
        // value in place.
        if (tag.method_10545("Lifetime")) this.setLifetime(tag.method_10550("Lifetime"));
        if (tag.method_10545("Gravity")) this.setGravity(tag.method_10583("Gravity"));
        if (tag.method_10545("Friction")) this.setFriction(tag.method_10583("Friction"));
        if (tag.method_10545("RCol")) this.setRed(tag.method_10583("RCol"));
        if (tag.method_10545("GCol")) this.setGreen(tag.method_10583("GCol"));
        if (tag.method_10545("BCol")) this.setBlue(tag.method_10583("BCol"));
        if (tag.method_10545("Alpha")) this.setAlpha(tag.method_10583("Alpha"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // These keys must match the ones read in the load override; renaming one side alone loses
        // that value on reload.
        tag.method_10569("Lifetime", this.getLifetime());
        tag.method_10548("Gravity", this.getGravity());
        tag.method_10548("Friction", this.getFriction());
        tag.method_10548("RCol", this.getRed());
        tag.method_10548("GCol", this.getGreen());
        tag.method_10548("BCol", this.getBlue());
        tag.method_10548("Alpha", this.getAlpha());
    }

    /**
     * Getters and setters go through the synced data, not a field, so a server-side set is what
     * clients later observe.
     */
    public int getLifetime() {
        return this.field_6011.method_12789(DATA_LIFETIME);
    }

    public void setLifetime(int value) {
        this.field_6011.method_12778(DATA_LIFETIME, value);
    }

    public float getGravity() {
        return this.field_6011.method_12789(DATA_GRAVITY);
    }

    public void setGravity(float value) {
        this.field_6011.method_12778(DATA_GRAVITY, value);
    }

    public float getFriction() {
        return this.field_6011.method_12789(DATA_FRICTION);
    }

    public void setFriction(float value) {
        this.field_6011.method_12778(DATA_FRICTION, value);
    }

    public float getRed() {
        return this.field_6011.method_12789(DATA_R);
    }

    public void setRed(float value) {
        this.field_6011.method_12778(DATA_R, value);
    }

    public float getGreen() {
        return this.field_6011.method_12789(DATA_G);
    }

    public void setGreen(float value) {
        this.field_6011.method_12778(DATA_G, value);
    }

    public float getBlue() {
        return this.field_6011.method_12789(DATA_B);
    }

    public void setBlue(float value) {
        this.field_6011.method_12778(DATA_B, value);
    }

    public float getAlpha() {
        return this.field_6011.method_12789(DATA_ALPHA);
    }

    public void setAlpha(float value) {
        this.field_6011.method_12778(DATA_ALPHA, value);
    }

    /**
     * Alpha is left unchanged; use setAlpha separately.
     */
    public void setColor(float r, float g, float b) {
        this.setRed(r);
        this.setGreen(g);
        this.setBlue(b);
    }

}
