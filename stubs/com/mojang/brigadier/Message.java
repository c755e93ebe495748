// Stand-in for Mojang's Brigadier Message (com.mojang.brigadier).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
