// Stand-in for the game's ServerLevel: ticks its entities and records the particles that it is asked to send.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    public final List<Particles> sent = new ArrayList<>();

    public record Particles(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    public class_1297 method_14190(UUID id) {
        return entities.stream().filter(e -> e.method_5667().equals(id)).findFirst().orElse(null);
    }

    /**
     * Records the call instead of sending to players; the game's method also returns a count.
     */
    public void method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sent.add(new Particles(particle, x, y, z, count, dx, dy, dz, speed));
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_31481()) continue;
            entity.field_6012++;
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
