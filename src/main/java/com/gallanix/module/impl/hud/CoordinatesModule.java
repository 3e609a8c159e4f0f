/*
 * Shows field_70165_t, field_70163_u and field_70161_v each floored to an int, so -0.5 shows as -1
 * rather than 0; shows "0, 0, 0" while field_71439_g is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

public class CoordinatesModule extends HudModule {

    public CoordinatesModule() {
        super("Coordinates", "Shows your XYZ position", 4f, 76f);
    }

    @Override protected String getLabel() { return "XYZ"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0, 0, 0";
        return (int) Math.floor(mc.field_71439_g.field_70165_t) + ", "
                + (int) Math.floor(mc.field_71439_g.field_70163_u) + ", "
                + (int) Math.floor(mc.field_71439_g.field_70161_v);
    }
}
