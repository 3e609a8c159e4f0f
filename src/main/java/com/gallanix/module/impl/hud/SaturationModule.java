/*
 * Shows a one-decimal number taken from the player's func_71024_bL() object as the "Saturation"
 * value.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class SaturationModule extends HudModule {

    public SaturationModule() {
        super("Saturation", "Shows your hidden food saturation", 430, 52);
    }

    @Override
    protected String getLabel() {
        return "Saturation";
    }

    @Override
    protected String getValue() {
        // With no player a fixed "5.0" is shown, and Locale.US forces a dot separator.
        return mc.field_71439_g == null ? "5.0"
                : String.format(Locale.US, "%.1f", mc.field_71439_g.func_71024_bL().func_75115_e());
    }
}
