/*
 * Turns func_175610_ah into milliseconds per frame, clamped to at least 1 so it never divides by
 * zero; 60 gives "16.7 ms".
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

import net.minecraft.client.Minecraft;

public class FrameTimeModule extends HudModule {

    public FrameTimeModule() {
        super("Frame Time", "Shows the time per frame in milliseconds", 530f, 220f);
    }

    @Override protected String getLabel() { return "Frame"; }

    @Override
    protected String getValue() {
        return String.format(Locale.US, "%.1f ms", 1000f / Math.max(1, Minecraft.func_175610_ah()));
    }
}
