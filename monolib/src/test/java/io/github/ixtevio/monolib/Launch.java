package io.github.ixtevio.monolib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;

/**
 * Starts the mod once in this test JVM as the loader stand-in does, with the given server config.
 */
final class Launch {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    /** The server config file is written from the given text first, or removed when it is null. */
    static void start(String serverConfig) throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("monolib/server.json");
        Files.deleteIfExists(file);
        if (serverConfig != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, serverConfig);
        }
        System.setErr(new PrintStream(LOG, true));
        Knot.launch();
    }

    /** What the mod's logger has written so far. */
    static String log() {
        return LOG.toString();
    }
}
