/*
 * Shows the distance from the crosshair's hit point to the player, with two decimals, while an
 * entity is targeted. onUpdate stores the distance and the time it was taken, getValue formats it,
 * and the value is kept for two seconds after the target is lost.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class ReachModule extends HudModule {

    /**
     * A value of -1 means "no distance" and is shown as "-".
     */
    private double dist = -1;
    private long last = 0;

    public ReachModule() {
        super("Reach Display", "Shows the distance to the target in your crosshair", 330, 100);
    }

    @Override
    protected String getLabel() {
        return "Reach";
    }

    @Override
    protected String getValue() {
        return dist < 0 ? "-" : String.format(Locale.US, "%.2f", dist);
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;
        long now = System.currentTimeMillis();

        // A distance is measured only when the hit result, its entity and its hit vector are all
        // present.
        if (mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null
                && mc.field_71476_x.field_72307_f != null) {
            dist = mc.field_71476_x.field_72307_f
                    .func_72438_d(mc.field_71439_g.func_174824_e(1f));
            last = now;
        } else if (now - last > 2000) {
            dist = -1;
        }
    }
}
