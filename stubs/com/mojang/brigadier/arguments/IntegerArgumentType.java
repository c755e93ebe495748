// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int result = reader.readInt();
        // Leaves the cursor after the number on a range error, where Brigadier resets it.
        if (result < min || result > max) {
            throw new CommandSyntaxException(new LiteralMessage("Integer must not be " + (result < min ? "less than " + min : "more than " + max) + ", found " + result));
        }
        return result;
    }
}
