// Stand-in for the game's MultiBufferSource: one recording buffer for each render type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4597 {
    public final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

    public class_4588 getBuffer(class_1921 renderType) { return buffers.computeIfAbsent(renderType, type -> new class_4588()); }
}
