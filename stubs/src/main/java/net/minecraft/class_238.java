// Stand-in for the game's AABB.
package net.minecraft;

public class class_238 {
    final double[] min;
    final double[] max;

    /**
     * Corners are kept as given, not sorted into min and max as the game's AABB does.
     */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {x1, y1, z1};
        max = new double[] {x2, y2, z2};
    }

    public class_238 method_18804(class_243 v) {
        double[] d = {v.field_1352, v.field_1351, v.field_1350};
        return new class_238(min[0] + Math.min(d[0], 0), min[1] + Math.min(d[1], 0), min[2] + Math.min(d[2], 0),
            max[0] + Math.max(d[0], 0), max[1] + Math.max(d[1], 0), max[2] + Math.max(d[2], 0));
    }

    class_238 move(double x, double y, double z) {
        return new class_238(min[0] + x, min[1] + y, min[2] + z, max[0] + x, max[1] + y, max[2] + z);
    }

    /** Whether the boxes overlap on every axis but the skipped one (-1 skips none). */
    boolean intersects(class_238 other, int skip) {
        for (int axis = 0; axis < 3; axis++) {
            if (axis != skip && (min[axis] >= other.max[axis] || max[axis] <= other.min[axis])) return false;
        }
        return true;
    }
}
