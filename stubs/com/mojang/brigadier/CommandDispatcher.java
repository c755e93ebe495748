// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        var reader = new StringReader(" " + input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            if (reader.peek() != ' ' || node.children.isEmpty()) {
                throw UNKNOWN_ARGUMENT.create();
            }
            reader.skip();
            node = next(node, reader, source, arguments);
        }
        if (node.command == null) {
            throw UNKNOWN_COMMAND.create();
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Commits to the first argument child whose parse succeeds and never goes back to try its
     * siblings if later input fails, whereas Brigadier's own dispatcher explores every matching
     * branch and keeps the best.
     */
    private ArgumentBuilder<S, ?> next(ArgumentBuilder<S, ?> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        var literal = node.children.get(reader.readUnquotedString());
        if (literal != null && literal.type == null && literal.requirement.test(source)) {
            return literal;
        }
        var error = UNKNOWN_COMMAND.create();
        for (var child : node.children.values()) {
            if (child.type != null && child.requirement.test(source)) {
                reader.setCursor(start);
                try {
                    arguments.put(child.name, child.type.parse(reader));
                    return child;
                } catch (CommandSyntaxException e) { error = e; }
            }
        }
        throw error;
    }
}
