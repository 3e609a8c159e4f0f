/*
 * Shows the local player's entry value from the network handler's player info, followed by " ms".
 * It returns "0 ms" when any lookup step yields nothing.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;

public class PingModule extends HudModule {

    public PingModule() {
        super("Ping", "Shows your latency to the server", 4, 52);
    }

    @Override
    protected String getLabel() {
        return "Ping";
    }

    @Override
    protected String getValue() {
        NetHandlerPlayClient handler = mc.func_147114_u();
        // Without a handler or a player there is nothing to look up, so a fixed "0 ms" is returned
        // instead of dereferencing null.
        if (handler == null || mc.field_71439_g == null) return "0 ms";
        // The entry is looked up by the ID the player object returns; a missing entry also gives
        // "0 ms".
        NetworkPlayerInfo info = handler.func_175102_a(mc.field_71439_g.func_110124_au());
        return info == null ? "0 ms" : info.func_178853_c() + " ms";
    }
}
