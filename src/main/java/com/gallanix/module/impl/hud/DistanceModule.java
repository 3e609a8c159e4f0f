/*
 * Adds up horizontal movement between field_70169_q/field_70166_s and field_70165_t/field_70161_v
 * on each update; the total is reset to zero in onEnable.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class DistanceModule extends HudModule {

    private double total = 0.0;

    public DistanceModule() {
        super("Distance Traveled", "Counts the blocks you traveled", 530f, 148f);
    }

    @Override
    public void onEnable() { total = 0.0; }

    @Override protected String getLabel() { return "Traveled"; }

    @Override
    protected String getValue() {
        // Below 1000 the total is cut to whole metres; from 1000 up it shows kilometres with two
        // decimals, so 1234.5 gives "1.23 km".
        return total >= 1000.0
                ? String.format(Locale.US, "%.2f km", total / 1000.0)
                : (int) total + " m";
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;
        double dx = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
        double dz = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
        double moved = Math.sqrt(dx * dx + dz * dz);
        if (moved < 10.0) total += moved;   // skip jumps of 10 blocks or more in one tick
    }
}
