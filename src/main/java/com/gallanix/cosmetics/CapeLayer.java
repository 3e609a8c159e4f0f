package com.gallanix.cosmetics;

import com.gallanix.module.impl.player.CapeModule;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Cape layer. Without a cosmetic cape it draws the vanilla cape; with one it
 * draws a segmented cloth mesh that a time-based wave bends every frame,
 * stronger while the player moves, with an optional sheen sweeping across
 * the outer face.
 */
public class CapeLayer implements LayerRenderer<AbstractClientPlayer> {

    /**
     * Mesh resolution: 12 x 6 quads per face, 144 quads across both faces.
     */
    private static final int ROWS = 12;
    private static final int COLS = 6;

    private final RenderPlayer playerRenderer;

    public CapeLayer(RenderPlayer playerRenderer) {
        this.playerRenderer = playerRenderer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,
                              float scale) {
        if (player.func_82150_aj()) return;
        CapeTexture modern = CosmeticManager.getCape(player);
        if (modern != null) {
            renderModern(player, modern, partialTicks);
        } else {
            renderVanilla(player, partialTicks);
        }
    }

    /**
     * The physics vanilla's layer computes each frame: {tilt forward, forward
     * sway back, side sway}.
     */
    private float[] physics(AbstractClientPlayer player, float partialTicks) {
        // Each term is interpolated between its previous-tick and current-tick value by
        // partialTicks, so the motion stays smooth between ticks.
        double dx = player.field_71091_bM + (player.field_71094_bP - player.field_71091_bM) * partialTicks
                - (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks);
        double dy = player.field_71096_bN + (player.field_71095_bQ - player.field_71096_bN) * partialTicks
                - (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks);
        double dz = player.field_71097_bO + (player.field_71085_bR - player.field_71097_bO) * partialTicks
                - (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks);

        float bodyYaw = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partialTicks;
        // bodyYaw is in degrees; the multiply by PI/180 turns it into radians for the two MathHelper
        // calls.
        double sinYaw = MathHelper.func_76126_a(bodyYaw * (float) Math.PI / 180.0F);
        double negCosYaw = -MathHelper.func_76134_b(bodyYaw * (float) Math.PI / 180.0F);
        float tilt = (float) dy * 10.0F;
        // The clamp comes before the bob and sneak terms, so the final tilt can exceed 32 (up to 32
        // + 32 * bob + 25).
        tilt = MathHelper.func_76131_a(tilt, -6.0F, 32.0F);
        float swayBack = (float) (dx * sinYaw + dz * negCosYaw) * 100.0F;
        float swaySide = (float) (dx * negCosYaw - dz * sinYaw) * 100.0F;

        // Negative swayBack is dropped, so this term only ever swings the cape away from the body.
        if (swayBack < 0.0F) swayBack = 0.0F;
        float bob = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * partialTicks;
        tilt += MathHelper.func_76126_a((player.field_70141_P + (player.field_70140_Q - player.field_70141_P) * partialTicks) * 6.0F) * 32.0F * bob;
        if (player.func_70093_af()) tilt += 25.0F;

        return new float[]{tilt, swayBack, swaySide};
    }

    /** The chest plate pushes the cape out, vanilla's -0.053125/0.06875. */
    private static void armorOffset(AbstractClientPlayer player) {
        if (player.func_82169_q(2) != null) GlStateManager.func_179109_b(0f, -0.053125f, 0.06875f);
    }

    /** Vanilla static cape, used when no modern cape is equipped. */
    private void renderVanilla(AbstractClientPlayer player, float partialTicks) {
        if (!player.func_152122_n() || !player.func_175148_a(EnumPlayerModelParts.CAPE)) return;
        ResourceLocation res = player.func_110303_q();
        if (res == null) return;

        float[] phys = physics(player, partialTicks);

        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        playerRenderer.func_110776_a(res);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0f, 0f, 0.125f);
        armorOffset(player);
        // Same rotation order as renderModern (X, then Z, then Y) with a 6-degree base tilt, so
        // both cape kinds hang from the same pivot.
        GlStateManager.func_179114_b(6.0f + phys[1] / 2.0f + phys[0], 1f, 0f, 0f);
        GlStateManager.func_179114_b(phys[2] / 2.0f, 0f, 0f, 1f);
        GlStateManager.func_179114_b(-phys[2] / 2.0f, 0f, 1f, 0f);
        GlStateManager.func_179114_b(180.0f, 0f, 1f, 0f);
        playerRenderer.func_177087_b().func_178728_c(0.0625f);
        GlStateManager.func_179121_F();
    }

    /** Modern cape: live cloth mesh + shimmer over {@code tex}. */
    private void renderModern(AbstractClientPlayer player, CapeTexture tex, float partialTicks) {
        float[] phys = physics(player, partialTicks);

        CapeModule mod = CapeModule.get();
        float waveAmt = mod == null ? 1f : mod.getWaveAmount();
        boolean shine = mod == null || mod.isShine();
        // t runs from 0 to 1000 seconds and then restarts, which keeps it small enough for float
        // precision in the sine terms.
        float t = (System.currentTimeMillis() % 1000000) / 1000.0f; // seconds, wrapped

        //how hard the body's movement blows the cloth this frame
        float blow = MathHelper.func_76131_a(phys[1] / 50f, 0f, 1f);

        final float W = 0.66f;      // cape width
        final float H = 1.0f;       // cape length
        final float cz = 0.03f;     // front face depth offset
        // 1.0 / 12, about 0.083 per segment.
        final float segLen = H / ROWS;

        //the solved hanging pose: each row follows the previous one along a
        //segment bent by the accumulated wave angle, so the cloth keeps its length
        float[] dy = new float[ROWS + 1];
        float[] dz = new float[ROWS + 1];
        dy[0] = 0f;
        dz[0] = 0f;
        float theta = 0f; // accumulated fold angle, 0 = hanging straight down
        for (int i = 0; i <= ROWS; i++) {
            if (i < ROWS) {
                // Degrees per segment: the sine's phase drops 0.5 per row, so the wave travels
                // down the cape, and its weight grows toward the hem. With waveAmt 1 and blow 0,
                // row 11 at the sine's peak bends 0.8 * 1.28 ≈ 1.0 degree; with blow 1 it bends
                // 3.3 * 1.28 ≈ 4.2 degrees.
                float angDeg = waveAmt * (0.8f + 2.5f * blow)
                        * (float) Math.sin(t * 2.2f - i * 0.5f) * (0.4f + i * 0.08f);
                theta += (float) Math.toRadians(angDeg);
                // Every segment has length segLen whatever theta is, so the cape always stays H
                // long. theta accumulates, so rows lower down add up all the bends above them.
                dy[i + 1] = dy[i] + segLen * (float) Math.cos(theta);
                dz[i + 1] = dz[i] + segLen * (float) Math.sin(theta);
            }
        }

        GlStateManager.func_179140_f();             // disable lighting
        GlStateManager.func_179147_l();             // enable blending
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179141_d();             // alpha test on

        tex.bind();
        // This push must pair with the pop below. Blending, lighting and color are restored after
        // the pop.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0f, 0f, 0.125f);
        armorOffset(player);
        GlStateManager.func_179114_b(6.0f + phys[1] / 2.0f + phys[0], 1f, 0f, 0f);
        GlStateManager.func_179114_b(phys[2] / 2.0f, 0f, 0f, 1f);
        GlStateManager.func_179114_b(-phys[2] / 2.0f, 0f, 1f, 0f);

        // outer face then inner face, same geometry
        for (int face = 0; face < 2; face++) {
            boolean back = face == 1;
            // The outer face sits cz in front of the inner face so the two don't overlap at one
            // depth. The inner face is drawn darker.
            float faceZ = back ? 0f : cz;
            float baseShade = back ? 0.55f : 1.0f;
            GL11.glBegin(GL11.GL_QUADS);
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLS; col++) {
                    // The four corners go around the quad in the same order for every cell.
                    vertex(t, col,     row, dy, dz, W, waveAmt, shine, faceZ, baseShade, back);
                    vertex(t, col + 1, row, dy, dz, W, waveAmt, shine, faceZ, baseShade, back);
                    vertex(t, col + 1, row + 1, dy, dz, W, waveAmt, shine, faceZ, baseShade, back);
                    vertex(t, col,     row + 1, dy, dz, W, waveAmt, shine, faceZ, baseShade, back);
                }
            }
            GL11.glEnd();
        }

        GlStateManager.func_179121_F();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
    }

    /**
     * One mesh vertex: the row position from the solved pose plus a small
     * ripple, shaded by that ripple and, on the outer face, the sheen.
     */
    private void vertex(float t, int col, int row, float[] dy, float[] dz, float W,
                        float waveAmt, boolean shine, float faceZ, float baseShade, boolean back) {
        // u and v run from 0 to 1, so x runs from -W/2 to W/2 (±0.33).
        float u = col / (float) COLS;
        float v = row / (float) ROWS;

        float x = (u - 0.5f) * W;

        //small ripple across the cloth, growing toward the hem
        float wv = (float) Math.sin(t * 3.0f + col * 1.1f + row * 0.5f);
        // v is 0 on the top row, so the attached edge never ripples. At the hem the ripple reaches
        // ±0.022 * waveAmt.
        float wave = waveAmt * 0.022f * v * wv;

        //shading follows the ripple
        float shade = baseShade * (0.90f + 0.10f * wv * Math.min(1f, waveAmt));

        //sheen: a bright diagonal band sweeps across the cloth over time;
        //only the outer face reflects
        if (shine && !back) {
            // The band's offset cycles from -0.3 to 1.3 every 6.4 s (1.6 / 0.25). After the *5,
            // exp(-s²) adds 0.35 at the band's centre and about 0.006 at a distance of 0.4.
            float shimmer = u * 0.8f + v * 0.35f - ((t * 0.25f) % 1.6f - 0.3f);
            shimmer *= 5.0f;
            shade += (float) Math.exp(-shimmer * shimmer) * 0.35f;
        }
        // The shade can reach 1.0 + 0.1 + 0.35 before this cap.
        shade = Math.min(1f, shade);

        GlStateManager.func_179131_c(shade, shade, shade, 1f);
        GL11.glTexCoord2f(back ? u : 1f - u, v); // the two faces see the texture mirrored
        GL11.glVertex3f(x, dy[row], dz[row] + wave + faceZ);
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
