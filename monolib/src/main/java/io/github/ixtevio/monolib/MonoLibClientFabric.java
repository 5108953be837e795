/*
 * Fabric client entry point that runs the shared client setup at once, then waits until the client
 * has fully started before calling Sailing.verifyAndAlert.
 */
package io.github.ixtevio.monolib;

import io.github.ixtevio.monolib.impl.common.sailing.Sailing;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class MonoLibClientFabric implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		MonoLibClient.init();
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> Sailing.verifyAndAlert());
	}
}
