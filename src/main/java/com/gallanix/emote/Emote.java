package com.gallanix.emote;

/** The emotes a player can hold. */
public enum Emote {
    /**
     * Constant names must match the strings remote profiles send, because EmoteManager resolves
     * them with Emote.valueOf.
     */
    MOONWALK("Moonwalk"),
    SHAKE("Shake"),
    JUMP("Jump"),
    CLAP("Clap"),
    WAVE("Wave"),
    FLOSS("Floss");

    public final String displayName;

    Emote(String displayName) {
        this.displayName = displayName;
    }
}
