/*
 * Shows x and z scaled into the other dimension, labelled with the dimension they convert to.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.util.MathHelper;

/** Converts your current coordinates between the Overworld and the Nether. */
public class NetherCoordsModule extends HudModule {

    public NetherCoordsModule() {
        super("Nether Coords", "Converts your position between Overworld and Nether", 530, 28);
    }

    private boolean inNether() {
        // Only dimension id -1 counts as the Nether, so every other dimension converts toward the
        // Nether.
        return mc.field_71439_g != null && mc.field_71439_g.field_71093_bK == -1;
    }

    @Override
    protected String getLabel() {
        return inNether() ? "Overworld" : "Nether";
    }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0, 0";
        // Multiplies by 8 in the Nether and divides by 8 elsewhere, then floors: x 100 becomes 12,
        // and x -100 becomes -13.
        double factor = inNether() ? 8.0 : 0.125;
        return MathHelper.func_76128_c(mc.field_71439_g.field_70165_t * factor) + ", "
                + MathHelper.func_76128_c(mc.field_71439_g.field_70161_v * factor);
    }
}
