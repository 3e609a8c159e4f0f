/*
 * Shows the player's yaw and pitch with one decimal each, or "0.0 / 0.0" when there is no player.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

import net.minecraft.util.MathHelper;

public class RotationModule extends HudModule {

    public RotationModule() {
        super("Rotation", "Shows your yaw and pitch", 530, 52);
    }

    @Override
    protected String getLabel() {
        return "Yaw/Pitch";
    }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0.0 / 0.0";
        // Yaw goes through MathHelper.func_76142_g and pitch is shown as stored; Locale.US keeps a
        // dot as the decimal separator.
        return String.format(Locale.US, "%.1f / %.1f",
                MathHelper.func_76142_g(mc.field_71439_g.field_70177_z),
                mc.field_71439_g.field_70125_A);
    }
}
