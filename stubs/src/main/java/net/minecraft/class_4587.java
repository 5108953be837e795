// Stand-in for the game's PoseStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() { poses.push(new class_4665(new Matrix4f(method_23760().pose))); }

    public void method_22907(Quaternionf rotation) { method_23760().pose.rotate(rotation); }

    public void method_22905(float x, float y, float z) { method_23760().pose.scale(x, y, z); }

    public class_4665 method_23760() { return poses.peek(); }

    public void method_22909() { poses.pop(); }

    /**
     * Keeps only a position matrix; the game's pose also carries a normal matrix.
     */
    public static class class_4665 {
        private final Matrix4f pose;

        class_4665(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f method_23761() { return pose; }
    }
}
