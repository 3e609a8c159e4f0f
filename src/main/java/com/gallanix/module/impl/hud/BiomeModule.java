/*
 * Calls func_180494_b on field_71441_e for the block column under the field_71439_g x and z, with
 * y fixed at 0, and shows that result's field_76791_y; shows "-" while either is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.util.BlockPos;

public class BiomeModule extends HudModule {

    public BiomeModule() {
        super("Biome", "Shows the biome you are in", 330f, 52f);
    }

    @Override protected String getLabel() { return "Biome"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null || mc.field_71441_e == null) return "-";
        return mc.field_71441_e.func_180494_b(
                new BlockPos(mc.field_71439_g.field_70165_t, 0, mc.field_71439_g.field_70161_v)).field_76791_y;
    }
}
