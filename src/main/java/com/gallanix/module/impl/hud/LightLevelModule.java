/*
 * Shows the BLOCK light value at a BlockPos built from mc.field_71439_g's position, read from the
 * chunk that mc.field_71441_e returns for that position.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;

/** Shows the block light level at the player's feet. */
public class LightLevelModule extends HudModule {

    public LightLevelModule() {
        super("Light Level", "Shows the block light level at your feet", 430, 244);
    }

    @Override
    protected String getLabel() {
        return "Light";
    }

    @Override
    protected String getValue() {
        // Returns the fixed text "15" when either mc.field_71439_g or mc.field_71441_e is null.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return "15";
        BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.func_174813_aQ().field_72338_b, mc.field_71439_g.field_70161_v);
        // When func_175667_e rejects the position, the value is "-" and no chunk is read.
        if (!mc.field_71441_e.func_175667_e(pos)) return "-";
        return String.valueOf(mc.field_71441_e.func_175726_f(pos).func_177413_a(EnumSkyBlock.BLOCK, pos));
    }
}
