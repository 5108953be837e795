// Stand-in for the game's EntityRenderDispatcher: it knows the camera's rotation.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    private final Quaternionf cameraOrientation;

    public class_898(Quaternionf cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
    }

    public Quaternionf method_24197() { return cameraOrientation; }
}
