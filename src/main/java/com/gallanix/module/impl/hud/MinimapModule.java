/*
 * Keeps a 64x64 color texture of the terrain around mc.field_71439_g and draws it as an 80-unit
 * square with a heading triangle and optional coordinates. onUpdate counts calls and runs rebuild
 * on every fifth one. rebuild samples one column per pixel, shades it against the previous row and
 * writes the pixels into the shared texture. onRender only draws, except that it builds the
 * texture first if it is still null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * A top-down minimap built from real world data.
 * <p>
 * A {@link DynamicTexture} of 64x64 map pixels is rebuilt every five ticks:
 * for each pixel the top block of the column (skipping blocks without a map
 * color) gives its vanilla map color ({@link net.minecraft.block.material.MapColor}),
 * brightened or darkened against the row above for a cheap hillshade effect.
 * The texture is drawn inside a rounded container with a small triangle at
 * the center pointing where the player looks.
 */
public class MinimapModule extends HudModule {

    /**
     * Pixel (i, j) samples the column offset by (i - 32, j - 32) steps from the player, so pixel
     * 32 is the player's column.
     */
    private static final int RES = 64;
    /**
     * Drawn side before scaling; the 64 pixels are stretched over 80 units.
     */
    private static final float SIZE = 80f;

    private final ModeSetting zoom =
            new ModeSetting("Zoom", "Blocks per pixel", "1x", "1x", "2x");
    private final BooleanSetting coords =
            new BooleanSetting("Show Coords", "Coordinates under the map", true);

    private DynamicTexture texture;
    /**
     * Counts onUpdate calls to throttle rebuilds.
     */
    private int tick = 0;

    public MinimapModule() {
        super("Minimap", "A small map of the terrain around you", 330, 300);
        addSetting(zoom, coords);
    }

    @Override
    public float getWidth() {
        return SIZE * scale.getFloat();
    }

    @Override
    public float getHeight() {
        return (SIZE + (coords.getValue() ? 12 : 0)) * scale.getFloat();
    }

    @Override
    public void onUpdate() {
        // Pre-increment means calls 5, 10, 15 and so on rebuild, and the rest return.
        if (++tick % 5 != 0) return;
        rebuild();
    }

    private void rebuild() {
        World world = mc.field_71441_e;
        if (world == null || mc.field_71439_g == null) return;
        // Created once and reused; its pixel array is rewritten in place on every rebuild.
        if (texture == null) texture = new DynamicTexture(RES, RES);
        int[] data = texture.func_110565_c();
        // At 2x each pixel skips a column, so the map spans 128 blocks instead of 64.
        int step = zoom.is("2x") ? 2 : 1;
        int px = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
        int pz = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
        // Holds each column's height from row j-1 for the hillshade comparison.
        int[] lastHeight = new int[RES];
        for (int j = 0; j < RES; j++) {
            for (int i = 0; i < RES; i++) {
                // For i = 0 the column is px - 32 at 1x and px - 64 at 2x.
                int x = px + (i - RES / 2) * step;
                int z = pz + (j - RES / 2) * step;
                // Opaque dark color that stays for columns where func_175667_e fails.
                int color = 0xFF0B1020; // unloaded area
                BlockPos top = new BlockPos(x, 0, z);
                if (world.func_175667_e(top)) {
                    top = world.func_175645_m(top); // position above the column's top block
                    int y = top.func_177956_o() - 1;
                    BlockPos p = new BlockPos(x, y, z);
                    IBlockState state = world.func_180495_p(p);
                    MapColor mapColor = state.func_177230_c().func_180659_g(state);
                    // Stops at y 0, so a column that is field_151660_b all the way down keeps that
                    // color.
                    while (mapColor == MapColor.field_151660_b && y > 0) {
                        p = p.func_177977_b();
                        y--;
                        state = world.func_180495_p(p);
                        mapColor = state.func_177230_c().func_180659_g(state);
                    }
                    int baseColor = mapColor.field_76291_p;
                    float shade = 1f;
                    if (j > 0) {
                        // A column higher than the same column one row earlier is brightened by
                        // 12%, a lower one is darkened to 82%, and an equal one keeps its color;
                        // row 0 has no earlier row and stays at 1.
                        shade = y > lastHeight[i] ? 1.12f : (y < lastHeight[i] ? 0.82f : 1f);
                    }
                    lastHeight[i] = y;
                    // Each channel is scaled and clamped: 240 brightened gives 268, which is
                    // clamped to 255.
                    int r = Math.min(255, (int) (((baseColor >> 16) & 0xFF) * shade));
                    int g = Math.min(255, (int) (((baseColor >> 8) & 0xFF) * shade));
                    int b = Math.min(255, (int) ((baseColor & 0xFF) * shade));
                    color = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
                // Row-major, with j as the row.
                data[j * RES + i] = color;
            }
        }
        texture.func_110564_a();
    }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P || mc.field_71439_g == null) return;
        // rebuild returns early while mc.field_71441_e is null, so texture can still be null after
        // it; the next line covers that case.
        if (texture == null) rebuild();
        if (texture == null) return;

        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        // container
        RenderUtil.roundedRect(-2, -2, SIZE + 4, SIZE + 4, 5, 0xCC0B1224);

        // the terrain itself
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179144_i(texture.func_110552_b());
        // Nearest filtering keeps each map pixel hard-edged when stretched from 64 to 80 units.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        // One quad maps texture 0..1 onto 0..SIZE.
        GL11.glBegin(GL11.GL_QUADS);
        // Texture row 0, which samples the lowest z, lands on the top edge.
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(0, SIZE);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(SIZE, SIZE);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(SIZE, 0);
        GL11.glEnd();

        RenderUtil.roundedOutline(-2, -2, SIZE + 4, SIZE + 4, 5, 1.2f, color.getColor());

        // player arrow pointing the way we look
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(SIZE / 2f, SIZE / 2f, 0);
        // Turns the triangle, whose tip starts at negative y, by mc.field_71439_g.field_70177_z
        // minus 180 degrees, so a value of 180 points it straight up at the N label.
        GlStateManager.func_179114_b(mc.field_71439_g.field_70177_z - 180f, 0, 0, 1);
        // Texturing is off for the flat triangle and switched back on right after it.
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex2f(0, -5);
        GL11.glVertex2f(-3.5f, 4);
        GL11.glVertex2f(3.5f, 4);
        GL11.glEnd();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();

        CFont title = Fonts.bold(7);
        // The N stays fixed at the top because the map image itself never rotates.
        title.drawCentered("N", SIZE / 2f, 1, 0xFFFFFFFF);

        if (coords.getValue()) {
            String coordText = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t) + ", "
                    + MathHelper.func_76128_c(mc.field_71439_g.field_70163_u) + ", "
                    + MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
            // Floored coordinates drawn 4 units below the map, inside the 12 extra units that
            // getHeight adds.
            Fonts.regular(8).drawCentered(coordText, SIZE / 2f, SIZE + 4, 0xFFEAF0FF);
        }

        GlStateManager.func_179121_F();
    }
}
