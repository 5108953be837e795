// Stand-in for Brigadier's CommandDispatcher: a small dispatcher of its own over literal and word nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    /**
     * Brigadier's register takes a literal builder and returns the built node; here any builder is
     * added and returned unbuilt.
     */
    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public ArgumentBuilder<S> getRoot() { return root; }

    /** Runs the command that the line names, its words separated by spaces. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(input.split(" "), arguments);
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, input, arguments));
    }

    /** The completions for the last, unfinished word of the line. */
    public List<String> complete(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        int cut = input.lastIndexOf(' ');
        ArgumentBuilder<S> node = cut < 0 ? root : walk(input.substring(0, cut).split(" "), arguments);
        String partial = input.substring(cut + 1);
        List<String> completions = new ArrayList<>();
        for (ArgumentBuilder<S> child : node == null ? List.<ArgumentBuilder<S>>of() : node.children.values()) {
            if (child.type == null && child.name.startsWith(partial)) completions.add(child.name);
            if (child.suggestions != null) {
                completions.addAll(child.suggestions.apply(new CommandContext<>(source, input, arguments), new SuggestionsBuilder()).join().getList());
            }
        }
        return completions;
    }

    private ArgumentBuilder<S> walk(String[] words, Map<String, String> arguments) {
        ArgumentBuilder<S> node = root;
        for (String word : words) {
            ArgumentBuilder<S> next = node.children.get(word);
            if (next == null || next.type != null) {
                // Brigadier tries every argument child and keeps the best parse; this takes only
                // the first one and stores the word without checking it.
                next = node.children.values().stream().filter(child -> child.type != null).findFirst().orElse(null);
                if (next == null) return null;
                arguments.put(next.name, word);
            }
            node = next;
        }
        return node;
    }
}
