// Stand-in for Mojang's Brigadier LiteralMessage (com.mojang.brigadier).
package com.mojang.brigadier;

public record LiteralMessage(String string) implements Message {
    @Override
    public String getString() { return string; }
}
