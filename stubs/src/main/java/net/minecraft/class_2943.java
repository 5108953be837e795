// Stand-in for the game's EntityDataSerializers.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public final class class_2943<T> {
    /**
     * Empty markers here; nothing is serialized.
     */
    public static final class_2943<Integer> field_13327 = new class_2943<>();
    public static final class_2943<Float> field_13320 = new class_2943<>();
    public static final class_2943<Optional<UUID>> field_13313 = new class_2943<>();
}
