// Stand-in for the game's Vec3.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

    public class_243 method_1020(class_243 other) { return method_1031(-other.field_1352, -other.field_1351, -other.field_1350); }

    public class_243 method_1021(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }

    public double lengthSqr() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }

    public class_243 method_1029() {
        double length = Math.sqrt(lengthSqr());
        return length < 1.0E-4 ? field_1353 : method_1021(1 / length);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return method_1031((to.field_1352 - field_1352) * delta, (to.field_1351 - field_1351) * delta, (to.field_1350 - field_1350) * delta);
    }

    /**
     * Each coordinate is printed to three decimals here, unlike the game's Vec3, whose toString
     * gives every coordinate in full precision.
     */
    @Override
    public String toString() { return String.format("(%.3f, %.3f, %.3f)", field_1352, field_1351, field_1350); }
}
