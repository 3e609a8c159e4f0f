/*
 * Shows the player's horizontal speed with one decimal as "b/s". onUpdate computes the speed from
 * the player's position fields and stores it, and getValue only formats the stored value.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class SpeedModule extends HudModule {

    private double speed = 0;

    public SpeedModule() {
        super("Speed", "Shows how fast you move (blocks per second)", 330, 28);
    }

    @Override
    protected String getLabel() {
        return "Speed";
    }

    @Override
    protected String getValue() {
        return String.format(Locale.US, "%.1f b/s", speed);
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;
        double dx = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
        double dz = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
        // The horizontal X/Z distance between the two coordinate pairs, times 20 to turn a
        // per-update distance into a per-second one at 20 updates a second; 0.2 gives 4.0 b/s.
        speed = Math.sqrt(dx * dx + dz * dz) * 20;
    }
}
