/*
 * Shows func_110143_aJ to one decimal. When func_110139_bj is above zero, it is added rounded to a
 * whole number in brackets, as in "14.5 (+4)".
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class HealthModule extends HudModule {

    public HealthModule() {
        super("Health", "Shows your health points", 430f, 4f);
    }

    @Override
    protected String getLabel() { return "HP"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "20.0";
        String s = String.format(Locale.US, "%.1f", mc.field_71439_g.func_110143_aJ());
        float absorption = mc.field_71439_g.func_110139_bj();
        if (absorption > 0) s += String.format(Locale.US, " (+%.0f)", absorption);
        return s;
    }
}
