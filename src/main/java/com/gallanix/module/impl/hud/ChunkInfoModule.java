/*
 * Formats the floored x and z as chunk coordinates, followed by the position inside that chunk.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.util.MathHelper;

public class ChunkInfoModule extends HudModule {

    public ChunkInfoModule() {
        super("Chunk Info", "Shows your chunk and position inside it", 530f, 4f);
    }

    @Override protected String getLabel() { return "Chunk"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0, 0";
        int bx = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
        int bz = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
        // Shifting right by 4 divides by 16 rounding toward negative infinity, and masking with 15
        // keeps the remainder in 0..15, so x -1 gives chunk -1 and offset 15.
        return (bx >> 4) + ", " + (bz >> 4) + "  (" + (bx & 15) + ", " + (bz & 15) + ")";
    }
}
