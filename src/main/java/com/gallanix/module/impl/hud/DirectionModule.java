/*
 * Maps field_70177_z to one of eight compass labels and shows it with the whole-degree angle.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

public class DirectionModule extends HudModule {

    private static final String[] NAMES = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};

    public DirectionModule() {
        super("Direction", "Shows which way you are facing", 240f, 4f);
    }

    @Override protected String getLabel() { return "Dir"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "N";
        // 0 = south, 90 = west, 180 = north, 270 = east
        float yaw = ((mc.field_71439_g.field_70177_z % 360) + 360) % 360;
        // Adding 22.5 centres each 45-degree sector on its label, and the modulo folds 337.5..360
        // back to S; e.g. 100 gives index 2, W.
        int i = ((int) ((yaw + 22.5f) / 45f)) % 8;
        return NAMES[i] + " (" + (int) yaw + ")";
    }
}
