/*
 * Supplies the label "Level" and a value made of the player's level and a percentage, or "0" with
 * no player.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

/** Shows your current XP level and progress. */
public class XpLevelModule extends HudModule {

    public XpLevelModule() {
        super("XP Level", "Shows your experience level", 430, 76);
    }

    @Override protected String getLabel() { return "Level"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0";
        // The second field is treated as a 0–1 fraction and truncated, so level 5 at 0.457 shows
        // "5 (45%)".
        return mc.field_71439_g.field_71068_ca + " (" + (int) (mc.field_71439_g.field_71106_cc * 100) + "%)";
    }
}
