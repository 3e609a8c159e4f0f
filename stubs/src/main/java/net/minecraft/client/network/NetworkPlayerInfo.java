/** Stand-in for Minecraft 1.8.9's NetworkPlayerInfo: one row of the tab list; only the members this mod calls. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    /** Ping in milliseconds. */
    public int responseTime;

    public NetworkPlayerInfo(GameProfile profile, int responseTime) {
        this.profile = profile;
        this.responseTime = responseTime;
    }

    /** getGameProfile */
    public GameProfile func_178845_a() {
        return profile;
    }

    /** getResponseTime */
    public int func_178853_c() {
        return responseTime;
    }
}
