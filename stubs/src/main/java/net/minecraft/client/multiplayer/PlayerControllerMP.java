/** Stand-in for Minecraft 1.8.9's PlayerControllerMP: only the members this mod calls. */
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    /** True while the player is in spectator mode. */
    public boolean spectator;

    /** isSpectator */
    public boolean func_78747_a() {
        return spectator;
    }
}
