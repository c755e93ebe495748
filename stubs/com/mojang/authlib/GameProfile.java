// Stand-in for Mojang's authlib GameProfile (com.mojang.authlib).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) { }
