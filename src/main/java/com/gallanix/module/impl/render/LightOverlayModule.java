/*
 * Every tenth update rescans a 25 by 25 block area around the player, from 4 below to 3 above the
 * player's y. It records positions that pass func_175623_d, whose block below passes
 * World.func_175683_a and whose block light is under 8. A sky light under 8 sets a flag.
 * onWorldRender draws an X on the floor of each recorded position, red when flagged and yellow
 * otherwise. The list is rebuilt whole on every scan and cleared on disable.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.util.render.WorldRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class LightOverlayModule extends Module {
    private static final int RADIUS = 12;

    /**
     * Each entry is {x, y, z, flag}, where flag 1 means sky light below 8.
     */
    private final List<int[]> marks = new ArrayList<>();
    private int tick = 0;

    public LightOverlayModule() {
        super("Light Overlay", "Shows where mobs can spawn (dark spots)", Category.RENDER, 0);
    }

    @Override
    public void onUpdate() {
        // The counter advances even when there is no world, so scans stay 10 updates apart.
        if (++tick % 10 != 0) return;
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        World w = mc.field_71441_e;
        marks.clear();
        int px = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
        int py = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
        int pz = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
        // A scan checks 25 by 25 by 8, so 5000 positions.
        for (int x = px - RADIUS; x <= px + RADIUS; x++) {
            for (int z = pz - RADIUS; z <= pz + RADIUS; z++) {
                for (int y = py - 4; y <= py + 3; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!w.func_175623_d(pos)) continue;
                    if (!World.func_175683_a(w, pos.func_177977_b())) continue;
                    // Block light of 8 or more excludes a position; 7 is still marked.
                    if (w.func_175642_b(EnumSkyBlock.BLOCK, pos) >= 8) continue;
                    boolean alwaysDark = w.func_175642_b(EnumSkyBlock.SKY, pos) < 8;
                    marks.add(new int[]{x, y, z, alwaysDark ? 1 : 0});
                }
            }
        }
    }

    @Override
    public void onWorldRender(float partialTicks) {
        if (marks.isEmpty()) return;
        double[] cam = WorldRenderUtil.camera(partialTicks);
        WorldRenderUtil.begin(2f, false);
        for (int[] m : marks) {
            double x = m[0] - cam[0];
            // Lifted 0.02 above the block's bottom face so the lines sit just over the floor.
            double y = m[1] + 0.02 - cam[1];
            double z = m[2] - cam[2];
            // red = spawns day and night, yellow = night only
            int c = m[3] == 1 ? 0xCCEF4444 : 0xCCFACC15;
            // The two diagonals run from 0.2 to 0.8 in x and z, forming an X inset 0.2 from each
            // edge.
            WorldRenderUtil.line(x + 0.2, y, z + 0.2, x + 0.8, y, z + 0.8, c);
            WorldRenderUtil.line(x + 0.8, y, z + 0.2, x + 0.2, y, z + 0.8, c);
        }
        WorldRenderUtil.end();
    }

    @Override
    public void onDisable() {
        marks.clear();
    }
}
