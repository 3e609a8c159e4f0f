/*
 * Shows "Singleplayer" in single-player, otherwise the field_78845_b text of the current
 * ServerData, or "Unknown" when that is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.client.multiplayer.ServerData;

public class ServerInfoModule extends HudModule {

    public ServerInfoModule() {
        super("Server Info", "Shows the server you are playing on", 330, 4);
    }

    @Override
    protected String getLabel() {
        return "Server";
    }

    @Override
    protected String getValue() {
        if (mc.func_71356_B()) return "Singleplayer";
        ServerData data = mc.func_147104_D();
        return data == null ? "Unknown" : data.field_78845_b;
    }
}
