// Stand-in for Mojang's Brigadier CommandSyntaxException (com.mojang.brigadier.exceptions).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    public CommandSyntaxException(Message message) { this(message, null, 0); }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(input == null ? message.getString() : message.getString() + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]");
        this.message = message;
    }

    public Message getRawMessage() { return message; }
}
