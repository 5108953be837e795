// Stand-in for the game's Entity: the members the mod calls, plus save/load and type for a host.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public boolean field_5953;
    public boolean field_5985;
    protected final class_2945 field_6011 = new class_2945();
    public int field_6012;
    private final class_1299<?> type;
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private class_243 position = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
        method_5693();
    }

    protected void method_5693() {
    }

    public void method_5773() {
    }

    protected void method_5652(class_2487 tag) {
    }

    protected void method_5749(class_2487 tag) {
    }

    /**
     * The game's Entity saves position, motion and id alongside subclass data; this tag holds only
     * what method_5652 writes, and load reads only through method_5749.
     */
    public class_2487 save() {
        class_2487 tag = new class_2487();
        method_5652(tag);
        return tag;
    }

    public void load(class_2487 tag) {
        method_5749(tag);
    }

    public class_1299<?> getType() { return type; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public boolean method_5805() { return !removed; }

    public double method_23317() { return position.field_1352; }

    public double method_23318() { return position.field_1351; }

    public double method_23321() { return position.field_1350; }

    public class_243 method_19538() { return position; }

    public void method_5814(double x, double y, double z) { position = new class_243(x, y, z); }

    public void method_29495(class_243 position) { this.position = position; }

    public class_1937 method_37908() { return level; }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    /** Moves axis by axis, Y first; an axis that would enter a solid block stops at it and loses its velocity. */
    public void method_5784(class_1313 mover, class_243 movement) {
        class_238 box = method_5829();
        double dy = level.clip(box, 1, movement.field_1351);
        box = box.move(0, dy, 0);
        // The game's Entity takes Z before X when Z's movement is larger and can step up onto
        // blocks; here X always goes first, nothing steps up, and mover is unused.
        double dx = level.clip(box, 0, movement.field_1352);
        double dz = level.clip(box.move(dx, 0, 0), 2, movement.field_1350);
        onGround = movement.field_1351 < 0 && dy != movement.field_1351;
        velocity = new class_243(dx != movement.field_1352 ? 0 : velocity.field_1352,
            dy != movement.field_1351 ? 0 : velocity.field_1351, dz != movement.field_1350 ? 0 : velocity.field_1350);
        position = position.method_1031(dx, dy, dz);
    }

    public boolean method_24828() { return onGround; }

    public class_238 method_5829() {
        double half = type.width / 2;
        return new class_238(method_23317() - half, method_23318(), method_23321() - half,
            method_23317() + half, method_23318() + type.height, method_23321() + half);
    }

    public boolean method_5863() { return false; }

    public float method_17682() { return type.height; }

    public double method_5707(class_243 other) { return position.method_1020(other).lengthSqr(); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5707(other.position)); }

    public UUID method_5667() { return uuid; }

    public boolean method_5643(String damageSource, float amount) { return false; }

    public DamageSources method_48923() { return new DamageSources(); }

    /** The game's damage sources; a source here is only its name. */
    public static class DamageSources {
        public String method_48831() { return "generic"; }
    }
}
