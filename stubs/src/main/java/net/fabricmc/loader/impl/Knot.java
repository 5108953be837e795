// Stand-in for Fabric Loader's launcher. As a Java agent it boots the real Mixin library with the mixin
// configs that each fabric.mod.json on the class path lists, and hands each class that loads to Mixin;
// launch() runs the mods' "main" entrypoints, then their "client" ones.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot implements ClassFileTransformer {
    private static final List<JsonObject> MODS = mods();
    private final ThreadLocal<Boolean> transforming = ThreadLocal.withInitial(() -> false);
    private final IMixinTransformer transformer;

    private Knot(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String arguments, Instrumentation instrumentation) {
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            // Fabric Loader also accepts objects with a config name in the mixins list; each entry
            // here must be a plain string.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        instrumentation.addTransformer(new Knot(KnotMixinService.transformerFactory.createTransformer()));
    }

    public static void launch() {
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
            for (JsonElement name : names == null ? new JsonArray() : names) {
                try {
                    // Fabric also allows object entries and class::member names; each entry here
                    // must name a class with a public no-argument constructor.
                    entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    private static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // Fabric Loader transforms in its own class loader; this agent hook skips bootstrap-loader
        // classes, and the flag leaves classes loaded on the same thread during a Mixin pass
        // untransformed.
        if (loader == null || name == null || transforming.get()) return null;
        transforming.set(true);
        try {
            String className = name.replace('/', '.');
            return transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable e) {
            // The JVM would drop this silently and load the class untransformed.
            e.printStackTrace();
            return null;
        } finally {
            transforming.set(false);
        }
    }
}
