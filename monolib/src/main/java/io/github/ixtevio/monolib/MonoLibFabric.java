/*
 * Fabric entry point that runs the shared start, then adds the monolib test command each time
 * Fabric fires command registration.
 */
package io.github.ixtevio.monolib;

import io.github.ixtevio.monolib.impl.common.command.test.MonoLibTestCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class MonoLibFabric implements ModInitializer {

	@Override
	public void onInitialize() {
		MonoLib.init();
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> MonoLibTestCommand.register(dispatcher));
	}
}
