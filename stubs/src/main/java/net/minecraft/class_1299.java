// Stand-in for the game's EntityType: a size and a factory, and the registry of types by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final Map<class_2960, class_1299<?>> REGISTRY = new LinkedHashMap<>();
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    public final float width;
    public final float height;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public static <T extends class_1297> class_1299<T> register(class_2960 id, class_1299<T> type) {
        REGISTRY.put(id, type);
        return type;
    }

    public T create(class_1937 level) {
        return factory.apply(this, level);
    }
}
