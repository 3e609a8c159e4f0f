/*
 * Picks one status word from mc.field_71439_g in priority order: Flying, Sneaking, Sprinting, then
 * Walking or Standing depending on horizontal movement since the previous position.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

/** Shows if you are sprinting, sneaking, walking or standing still. */
public class MovementStatusModule extends HudModule {

    public MovementStatusModule() {
        super("Movement Status", "Shows if you are sprinting / sneaking / walking", 530, 124);
    }

    @Override
    protected String getLabel() {
        return "Status";
    }

    @Override
    protected String getValue() {
        // Fixed text when mc.field_71439_g is null.
        if (mc.field_71439_g == null) return "Sprinting";
        if (mc.field_71439_g.field_71075_bZ.field_75100_b) return "Flying";
        if (mc.field_71439_g.func_70093_af()) return "Sneaking";
        if (mc.field_71439_g.func_70051_ag()) return "Sprinting";
        double dx = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
        double dz = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
        // Squared distance against 0.0001, which is 0.01 blocks: dx 0.005 and dz 0.005 give
        // 0.00005, so the result is Standing.
        return (dx * dx + dz * dz) > 0.0001 ? "Walking" : "Standing";
    }
}
