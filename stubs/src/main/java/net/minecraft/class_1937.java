// Stand-in for the game's Level: it holds entities and solid unit blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    private final List<class_238> blocks = new ArrayList<>();

    public int method_31607() { return -64; }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && box.intersects(e.method_5829(), -1) && predicate.test(e)).toList();
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public void setBlock(int x, int y, int z) { blocks.add(new class_238(x, y, z, x + 1, y + 1, z + 1)); }

    /** How far the box may move along the axis (0 x, 1 y, 2 z), up to distance, before it meets a block. */
    double clip(class_238 box, int axis, double distance) {
        for (class_238 block : blocks) {
            if (!box.intersects(block, axis)) continue;
            if (distance > 0 && box.max[axis] <= block.min[axis]) distance = Math.min(distance, block.min[axis] - box.max[axis]);
            if (distance < 0 && box.min[axis] >= block.max[axis]) distance = Math.max(distance, block.max[axis] - box.min[axis]);
        }
        return distance;
    }
}
