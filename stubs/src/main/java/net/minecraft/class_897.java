// Stand-in for the game's EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 context) {
        field_4676 = context.dispatcher();
    }

    /**
     * Empty here; the game's version may draw name tags.
     */
    public void method_3936(T entity, float yaw, float partialTicks, class_4587 poseStack, class_4597 buffers, int packedLight) {
    }

    public abstract class_2960 method_3931(T entity);
}
