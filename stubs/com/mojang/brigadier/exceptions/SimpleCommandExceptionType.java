// Stand-in for Mojang's Brigadier SimpleCommandExceptionType (com.mojang.brigadier.exceptions).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public record SimpleCommandExceptionType(Message message) {
    public CommandSyntaxException create() { return new CommandSyntaxException(message); }
    public CommandSyntaxException createWithContext(StringReader reader) { return new CommandSyntaxException(message, reader.getString(), reader.getCursor()); }
}
