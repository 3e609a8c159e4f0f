/*
 * Shows the value of Minecraft.func_175610_ah as text under the label FPS, read again on every
 * getValue call.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.client.Minecraft;

public class FpsModule extends HudModule {

    public FpsModule() {
        super("FPS", "Shows your frames per second", 4f, 4f);
    }

    @Override
    protected String getLabel() { return "FPS"; }

    @Override
    protected String getValue() { return String.valueOf(Minecraft.func_175610_ah()); }
}
