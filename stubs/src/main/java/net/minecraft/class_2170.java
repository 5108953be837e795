// Stand-in for the game's Commands: its dispatcher gets the mods' commands through Fabric's callback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public enum class_5364 { ALL, DEDICATED, INTEGRATED }

    public class_2170() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_5364.ALL);
    }

    public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<class_2168> method_9244(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, type); }

    /** Runs a typed chat line; a syntax error goes back to the source as a message, and gives 0. */
    public int performPrefixedCommand(class_2168 source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
            return 0;
        }
    }
}
