/*
 * Registers the "/monolib test <selection>" command and runs it by spawning one of two demo
 * particle entities at the calling player. The register method builds the literal chain monolib →
 * test → selection and attaches the fixed suggestion list and the executor to the word argument.
 * The execute method acts only when the command source is a player entity; any other source
 * returns 0 with no message.
 */
package io.github.ixtevio.monolib.impl.common.command.test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import io.github.ixtevio.monolib.Constants;
import io.github.ixtevio.monolib.MonoLib;
import io.github.ixtevio.monolib.impl.common.ModConfig;
import io.github.ixtevio.monolib.impl.common.registry.ModEntities;
import io.github.ixtevio.monolib.impl.common.util.GsonConfigMapper;
import io.github.ixtevio.monolib.pel.example.HomingParticleEntity;
import io.github.ixtevio.monolib.pel.example.OrbitingParticleEntity;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class MonoLibTestCommand {
	
	private static final String SELECTION = "selection";
	private static final String TEST = "test";
	
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		// The lookup key is the string form of the "server" identifier, and the result is
		// dereferenced on the next line, so a ModConfig must already be stored under that key when
		// register runs.
		ModConfig config = (ModConfig) GsonConfigMapper.get(MonoLib.identifier("server").toString());
		if(config.additionalDebugLogs) {
			Constants.LOG.info("Registering \"/monolib test\" command...");
		}
		// word() accepts one unquoted token, so "test1" parses but a space ends the argument; only
		// this node carries executes, so "/monolib test" on its own is not runnable.
		var selectionArgs = class_2170.method_9244(SELECTION, StringArgumentType.word())
			.suggests(MonoLibTestCommand::selectionSuggestion)
			.executes(MonoLibTestCommand::execute);
		// The tree is built from the leaf up, since each then() attaches an already finished child
		// node.
		var testSubWithArgs = class_2170.method_9247(TEST).then(selectionArgs);
		var monolibComWithTestSub = class_2170.method_9247("monolib").then(testSubWithArgs);
		dispatcher.register(monolibComWithTestSub);
	}
	
	private static CompletableFuture<Suggestions> selectionSuggestion(CommandContext<class_2168> context, SuggestionsBuilder builder) {
		// These two names are the only values the switch below acts on.
		builder.suggest("test1");
		builder.suggest("test2");
		return builder.buildFuture();
	}
	
	public static int execute(CommandContext<class_2168> context) {
		var source = context.getSource();
		if(source.method_9228() instanceof class_1657 player) {
			try {
				// Brigadier's getString throws IllegalArgumentException when the argument is
				// absent, which the catch below turns into a player message and a 0 result.
				var testName = StringArgumentType.getString(context, SELECTION);
				var level = player.method_37908();
				switch(testName) {
					case "test1" -> {
						var particle = new HomingParticleEntity(ModEntities.HOMING_PARTICLE, level);
						// 300 ticks replaces the base default lifetime of 60.
						particle.setLifetime(300);
						// The position is set before the entity is added to the level, so it
						// appears at the player's position rather than at the origin.
						particle.method_29495(player.method_19538());
						level.method_8649(particle);
						particle.setTarget(player);
					}
					case "test2" -> {
						var particle = new OrbitingParticleEntity(ModEntities.ORBITING_PARTICLE, level);
						particle.setLifetime(300);
						particle.method_29495(player.method_19538());
						level.method_8649(particle);
						particle.anchor(player);
					}
					// Unknown names spawn nothing but still fall through to the "Executed"
					// feedback and return 1.
					default -> {
					}
				}
				source.method_9226(() -> class_2561.method_43470("Executed " + testName), false);
				return 1;
			} catch(IllegalArgumentException ex) {
				// The source entity is checked again because a pattern variable from the outer if
				// is not in scope inside the catch block.
				if(source.method_9228() instanceof class_1657 erroredPlayer) {
					erroredPlayer.method_7353(class_2561.method_43470("Illegal arguments for 'monolib test' command: " + context.getInput()), false);
				}
				return 0;
			}
		}
	return 0;
	}
}
