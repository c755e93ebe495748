// Stand-in for Mojang's Brigadier CommandNode (com.mojang.brigadier.tree); a node without an argument type is a literal.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.Map;
import java.util.function.Predicate;

public record CommandNode<S>(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement, Map<String, CommandNode<S>> children) { }
