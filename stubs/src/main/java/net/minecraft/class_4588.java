// Stand-in for the game's VertexConsumer: it records each vertex as x, y, z, red, green, blue, alpha.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();
    private final float[] vertex = new float[7];

    public class_4588 method_22918(Matrix4f pose, float x, float y, float z) {
        Vector3f position = pose.transformPosition(x, y, z, new Vector3f());
        vertex[0] = position.x;
        vertex[1] = position.y;
        vertex[2] = position.z;
        return this;
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    public void method_1344() { vertices.add(vertex.clone()); }
}
