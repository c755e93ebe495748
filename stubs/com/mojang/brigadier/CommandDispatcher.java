// Stand-in for Mojang's Brigadier CommandDispatcher (com.mojang.brigadier).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, new LinkedHashMap<>());

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.children().put(node.name(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = next(root, reader, source, arguments);
        while (reader.canRead()) {
            if (reader.peek() != ' ') {
                throw UNKNOWN_ARGUMENT.createWithContext(reader);
            }
            reader.skip();
            node = next(node, reader, source, arguments);
        }
        if (node.command() == null) {
            throw UNKNOWN_COMMAND.createWithContext(reader);
        }
        return node.command().run(new CommandContext<>(source, input, arguments));
    }

    private CommandNode<S> next(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (node.children().isEmpty()) {
            throw UNKNOWN_ARGUMENT.createWithContext(reader);
        }
        int start = reader.getCursor();
        CommandNode<S> literal = node.children().get(reader.readUnquotedString());
        if (literal != null && literal.type() == null && literal.requirement().test(source)) {
            return literal;
        }
        reader.setCursor(start);
        CommandSyntaxException error = UNKNOWN_COMMAND.createWithContext(reader);
        for (CommandNode<S> child : node.children().values()) {
            if (child.type() != null && child.requirement().test(source)) {
                reader.setCursor(start);
                try {
                    arguments.put(child.name(), child.type().parse(reader));
                    return child;
                } catch (CommandSyntaxException e) { error = e; }
            }
        }
        throw error;
    }
}
