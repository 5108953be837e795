/*
 * Draws each ParticleEntity as a flat square 0.3 blocks wide that faces the camera, coloured from
 * the entity's synced red, green, blue and alpha values. The pose is pushed, rotated and scaled
 * for the quad, then popped before the base render method runs.
 */
package io.github.ixtevio.monolib.pel.client;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class ParticleEntityRenderer extends class_897<ParticleEntity> {

    public ParticleEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(
        ParticleEntity entity, float entityYaw, float partialTicks,
        class_4587 poseStack, class_4597 bufferSource, int packedLight
    ) {
        poseStack.method_22903();
        // Rotating by the dispatcher's camera orientation turns the quad toward the viewer from
        // any angle.
        poseStack.method_22907(this.field_4676.method_24197());

        final float s = 0.3f;
        // The quad spans -0.5 to 0.5 in local units, so scaling by 0.3 gives a square 0.3 blocks
        // on each side.
        poseStack.method_22905(s, s, s);

        float r = entity.getRed();
        float g = entity.getGreen();
        float b = entity.getBlue();
        float a = entity.getAlpha();

        Matrix4f pose = poseStack.method_23760().method_23761();
        // Each vertex is given only a position and a colour, with no texture coordinates or light
        // value.
        class_4588 consumer = bufferSource.getBuffer(class_1921.method_23593());

        consumer.method_22918(pose, -0.5f, -0.5f, 0.0f).method_22915(r, g, b, a).method_1344();
        consumer.method_22918(pose, -0.5f,  0.5f, 0.0f).method_22915(r, g, b, a).method_1344();
        consumer.method_22918(pose,  0.5f,  0.5f, 0.0f).method_22915(r, g, b, a).method_1344();
        consumer.method_22918(pose,  0.5f, -0.5f, 0.0f).method_22915(r, g, b, a).method_1344();

        // The pose is popped before calling the base method so its rendering is not rotated or
        // scaled by the quad's transform.
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(ParticleEntity entity) {
        return class_1059.field_17898;
    }
}
