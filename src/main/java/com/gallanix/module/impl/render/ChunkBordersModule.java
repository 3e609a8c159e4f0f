/*
 * Draws the borders of the chunk the player stands in, plus faint corner posts for the eight
 * chunks around it, on every world render. Positions are snapped to the 16-block grid, and every
 * line is shifted by the camera position between begin and end.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.util.render.WorldRenderUtil;

import net.minecraft.util.MathHelper;

/** Draws chunk borders, like F3+G. */
public class ChunkBordersModule extends Module {

    public ChunkBordersModule() {
        super("Chunk Borders", "Shows chunk borders (like F3+G)", Category.RENDER, 0);
    }

    @Override
    public void onWorldRender(float pt) {
        if (mc.field_71439_g == null) return;
        double[] cam = WorldRenderUtil.camera(pt);

        // The chunk you're standing in (+/- 1 neighbor).
        int cx = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t) >> 4 << 4;
        // Flooring and then >> 4 << 4 rounds down to a multiple of 16, also for negatives: x =
        // -0.5 floors to -1, which gives -16.
        int cz = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v) >> 4 << 4;
        // The vertical lines span the full height from 0 to 256.
        double y0 = 0 - cam[1];
        double y1 = 256 - cam[1];

        WorldRenderUtil.begin(1.5f, false);
        // Vertical corners of the neighbor chunks (faint).
        for (int dx = -16; dx <= 32; dx += 16)
            for (int dz = -16; dz <= 32; dz += 16) {
                // dx and dz each take -16, 0, 16 and 32, a 4x4 grid of corners. The four at 0 and
                // 16 belong to the player's own chunk and are drawn below, which leaves 12 faint
                // posts.
                boolean own = (dx == 0 || dx == 16) && (dz == 0 || dz == 16);
                if (own) continue;
                double x = cx + dx - cam[0], z = cz + dz - cam[2];
                WorldRenderUtil.line(x, y0, z, x, y1, z, 0xAAEF4444);
            }
        // Vertical lines every 2 blocks on the sides of your chunk; the corners are brighter.
        for (int i = 0; i <= 16; i += 2) {
            // i steps from 0 to 16 by 2. The two ends are the chunk corners and are drawn opaque,
            // the rest at 0x66 alpha.
            int c = (i == 0 || i == 16) ? 0xFFFACC15 : 0x66FACC15;
            WorldRenderUtil.line(cx + i - cam[0], y0, cz - cam[2], cx + i - cam[0], y1, cz - cam[2], c);
            WorldRenderUtil.line(cx + i - cam[0], y0, cz + 16 - cam[2], cx + i - cam[0], y1, cz + 16 - cam[2], c);
            WorldRenderUtil.line(cx - cam[0], y0, cz + i - cam[2], cx - cam[0], y1, cz + i - cam[2], c);
            WorldRenderUtil.line(cx + 16 - cam[0], y0, cz + i - cam[2], cx + 16 - cam[0], y1, cz + i - cam[2], c);
        }
        // Horizontal rings every 4 blocks, only within 16 blocks of your Y.
        int py = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
        // Starts at py rounded down to a multiple of 4, minus 16, and stops at py + 16, kept
        // within 0 to 256. For example, py = 70 gives 52, 56, and so on up to 84.
        for (int y = Math.max(0, (py & ~3) - 16); y <= Math.min(256, py + 16); y += 4) {
            double ry = y - cam[1];
            double ax = cx - cam[0], bx = cx + 16 - cam[0], az = cz - cam[2], bz = cz + 16 - cam[2];
            // These four edges close the square at this height.
            WorldRenderUtil.line(ax, ry, az, bx, ry, az, 0x66FACC15);
            WorldRenderUtil.line(bx, ry, az, bx, ry, bz, 0x66FACC15);
            WorldRenderUtil.line(bx, ry, bz, ax, ry, bz, 0x66FACC15);
            WorldRenderUtil.line(ax, ry, bz, ax, ry, az, 0x66FACC15);
        }
        WorldRenderUtil.end();
    }
}
