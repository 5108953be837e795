/*
 * Loads JSON configs with Gson into a static map keyed by the "namespace:path" string. When the
 * file is missing, it writes the defaults of the class's no-argument constructor. get returns
 * whatever register stored.
 */
package io.github.ixtevio.monolib.impl.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Configs by key: "namespace:path" is read from {@code <config dir>/namespace/path.json}.
 */
public class GsonConfigMapper {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<String, Object> CONFIGS = new HashMap<>();

    /**
     * Reads the key's file into the class, first writing the class's defaults there when the file is
     * absent.
     */
    public static <T> T register(String key, Class<T> type) {
        // The limit of 2 keeps any further colons inside the path. For example, "monolib:server"
        // becomes config/monolib/server.json. A key with no colon leaves id with one element, so
        // id[1] throws.
        String[] id = key.split(":", 2);
        Path file = FabricLoader.getInstance().getConfigDir().resolve(id[0]).resolve(id[1] + ".json");
        try {
            T config;
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = GSON.fromJson(reader, type);
                }
            } else {
                // The class needs a public no-argument constructor. Its field values become the
                // defaults that get written.
                config = type.getConstructor().newInstance();
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            }
            CONFIGS.put(key, config);
            return config;
        } catch (IOException | ReflectiveOperationException e) {
            // IO and reflection failures surface alike as one unchecked exception that carries the
            // key and the path.
            throw new IllegalStateException("Cannot load config " + key + " from " + file, e);
        }
    }

    /**
     * Returns null for a key that was never registered. Callers cast the result to the class they
     * registered.
     */
    public static Object get(String key) {
        return CONFIGS.get(key);
    }
}
