/*
 * Starts the mod with verifyModFilenames on and checks that the filename warning comes from client
 * start rather than from launch.
 */
package io.github.ixtevio.monolib;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ClientStartTest {

    @Test
    void fileNameCheckWarnsOnceTheClientHasStarted() throws IOException {
        Launch.start("{\"verifyModFilenames\": true}");
        // Launch alone has not logged the warning yet, even with the check on.
        assertFalse(Launch.log().contains("loaded from"));

        // The check runs from this event, so the warning appears only after it fires.
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(new class_310());
        // Under Maven the mod's classes are loaded from the folder target/classes.
        assertTrue(Launch.log().contains("WARN monolib - MonoLib was loaded from \"classes\""), Launch.log());
    }
}
