// Stand-in for the game's CompoundTag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public void method_10569(String key, int value) { values.put(key, value); }

    /**
     * Only a value stored as int is read; the game's tag also converts other numbers.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public void method_10548(String key, float value) { values.put(key, value); }

    public float method_10583(String key) { return values.get(key) instanceof Float value ? value : 0; }

    public void method_25927(String key, UUID value) { values.put(key, value); }

    public UUID method_25926(String key) { return (UUID) values.get(key); }

    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
}
