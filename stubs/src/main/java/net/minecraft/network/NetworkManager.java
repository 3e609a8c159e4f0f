/** Stand-in for Minecraft 1.8.9's NetworkManager: only the members this mod calls. */
package net.minecraft.network;

public class NetworkManager {
    /** True on an online-mode server (the connection is encrypted); false in single player. */
    public boolean encrypted;

    public NetworkManager(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /** getIsencrypted */
    public boolean func_179292_f() {
        return encrypted;
    }
}
