// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    /**
     * Takes every character up to a space, whereas Brigadier's reader stops at any character
     * outside letters, digits and _-.+.
     */
    public String readUnquotedString() { return readWhile(c -> c != ' '); }

    public int readInt() throws CommandSyntaxException {
        String number = readWhile(c -> "0123456789-.".indexOf(c) >= 0);
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException(new LiteralMessage(number.isEmpty() ? "Expected integer" : "Invalid integer '" + number + "'"));
        }
    }

    private String readWhile(IntPredicate test) {
        int start = cursor;
        while (canRead() && test.test(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }
}
