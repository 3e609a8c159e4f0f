/*
 * Shows the size of the collection the network handler returns as the "Players" value, or "1" when
 * there is no handler.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

public class PlayersModule extends HudModule {

    public PlayersModule() {
        super("Players", "Shows how many players are online", 330, 124);
    }

    @Override
    protected String getLabel() {
        return "Players";
    }

    @Override
    protected String getValue() {
        if (mc.func_147114_u() == null) return "1";
        return String.valueOf(mc.func_147114_u().func_175106_d().size());
    }
}
