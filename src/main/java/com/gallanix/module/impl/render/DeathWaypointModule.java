package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.util.render.WorldRenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraftforge.client.event.GuiOpenEvent;

/**
 * Keeps a single death position and dimension; a new death overwrites the previous one.
 */
public class DeathWaypointModule extends Module {
    private boolean hasDeath = false;
    private int deathX, deathY, deathZ, dim;

    public DeathWaypointModule() {
        super("Death Waypoint", "Shows where you died last", Category.RENDER, 0);
    }

    @Override
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.gui instanceof GuiGameOver && mc.field_71439_g != null) {
            // Floored to block coordinates, so -0.3 becomes -1, not 0.
            deathX = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
            deathY = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
            deathZ = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
            dim = mc.field_71439_g.field_71093_bK;
            hasDeath = true;
            mc.field_71439_g.func_145747_a(new ChatComponentText("\u00A79[Combo] \u00A77You died at \u00A7f" + deathX + ", " + deathY + ", " + deathZ));
        }
    }

    @Override
    public void onUpdate() {
        // The check is skipped while dead: flagged by field_70128_L, or at 0 health before the flag is set.
        if (!hasDeath || mc.field_71439_g == null || mc.field_71439_g.field_70128_L
                || mc.field_71439_g.func_110143_aJ() <= 0) return;
        // The waypoint is cleared when the squared distance to the block centre is under 9, that
        // is within 3 blocks, and only in the same dimension.
        if (mc.field_71439_g.field_71093_bK == dim && mc.field_71439_g.func_70092_e(deathX + 0.5, deathY, deathZ + 0.5) < 9) hasDeath = false;
    }

    @Override
    public void onWorldRender(float partialTicks) {
        if (!hasDeath || mc.field_71439_g == null || mc.field_71439_g.field_71093_bK != dim) return;
        draw(mc, partialTicks, deathX, deathY, deathZ, "Death", 0xCC3B82F6, 0xFF8FB8FF);
    }

    /**
     * Draws a waypoint at a block: a beam through its column and a label with the distance.
     * Waypoints draws its own the same way.
     */
    static void draw(Minecraft mc, float partialTicks, int blockX, int blockY, int blockZ, String name, int beam, int label) {
        double[] cam = WorldRenderUtil.camera(partialTicks);
        // Camera-relative coordinates of the block centre.
        double x = blockX + 0.5 - cam[0], z = blockZ + 0.5 - cam[2];
        WorldRenderUtil.begin(4f, true);
        // The beam always spans y 0 to 256, whatever blockY is.
        WorldRenderUtil.line(x, 0 - cam[1], z, x, 256 - cam[1], z, beam);
        WorldRenderUtil.end();
        double dist = Math.sqrt(mc.field_71439_g.func_70092_e(blockX + 0.5, blockY, blockZ + 0.5));
        // The label sits 2 blocks above the block.
        double lx = x, ly = (blockY + 2) - cam[1], lz = z;
        double len = Math.sqrt(lx * lx + ly * ly + lz * lz);
        float size = 1f;
        // keep the label within 12 blocks of the camera so it stays readable
        if (len > 12) {
            // A label 30 blocks away is scaled by 0.4 onto the same direction at 12 blocks. The
            // text still shows the true distance held in dist.
            double k = 12 / len;
            lx *= k; ly *= k; lz *= k;
        }
        WorldRenderUtil.text(name + " (" + (int) dist + "m)", lx, ly, lz, size, label);
    }
}
