/*
 * Shows the integer from mc.field_71439_g.func_71024_bL().func_75116_a() as a HUD value labelled
 * "Food".
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

/** Shows the player's hunger (food bar) level. */
public class HungerModule extends HudModule {

    public HungerModule() {
        super("Hunger", "Shows your food level", 430, 28);
    }

    @Override
    protected String getLabel() {
        return "Food";
    }

    @Override
    protected String getValue() {
        // Falls back to the fixed text "20" whenever mc.field_71439_g is null.
        return mc.field_71439_g == null ? "20" : String.valueOf(mc.field_71439_g.func_71024_bL().func_75116_a());
    }
}
