/** Stand-in for Mojang authlib's GameProfile: only the members this mod calls. */
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
