package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * Draws the sky chosen in the panel through the world provider's sky renderer slot. The slot is
 * taken from anything else there, VideoTweaks' empty sky included, so Custom Sky still shows when
 * Video Settings turns the sky off. The skies have no art: each is a gradient of two colours.
 */
public class SkyChangerModule extends Module {
    private static final String[] SKIES = {"Sunset", "Night", "Ocean", "Nebula", "Aurora"};
    /** Zenith and horizon colour of each sky, in the order of SKIES. */
    private static final int[][] COLORS = {
        {0xFF2B1B5C, 0xFFF97316}, {0xFF020617, 0xFF1E3A8A}, {0xFF0C4A6E, 0xFF67E8F9},
        {0xFF1E0B3A, 0xFFC026D3}, {0xFF052E2B, 0xFF34D399}
    };

    private final ModeSetting sky = new ModeSetting("Sky", "Which sky to show", SKIES[0], SKIES);
    private final IRenderHandler renderer = new Sky();

    public SkyChangerModule() {
        super("Custom Sky", "Skyboxes chosen in the panel", Category.RENDER, 0);
        addSetting(sky);
    }

    @Override
    public void onUpdate() {
        WorldProvider p = mc.field_71441_e.field_73011_w;
        if (p.getSkyRenderer() != renderer) p.setSkyRenderer(renderer);
    }

    @Override
    public void onDisable() {
        // Only our own renderer is removed; VideoTweaks puts its empty sky back if the sky is off.
        if (mc.field_71441_e != null && mc.field_71441_e.field_73011_w.getSkyRenderer() == renderer) {
            mc.field_71441_e.field_73011_w.setSkyRenderer(null);
        }
    }

    /** Zenith and horizon colours of the chosen sky. */
    private int[] getColors() { return COLORS[sky.getIndex()]; }

    private class Sky extends IRenderHandler {
        @Override
        public void render(float partialTicks, WorldClient world, Minecraft mc) {
            int[] c = getColors();
            GlStateManager.func_179090_x();
            GlStateManager.func_179132_a(false);
            Tessellator t = Tessellator.func_178181_a();
            WorldRenderer w = t.func_178180_c();
            w.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
            // A box around the camera: the top face in the zenith colour, the sides fading to the
            // horizon colour at the bottom edge.
            double s = 100;
            quad(w, -s, s, -s, s, s, -s, s, s, s, -s, s, s, c[0], c[0]);
            quad(w, -s, s, -s, -s, -s, -s, s, -s, -s, s, s, -s, c[0], c[1]);
            quad(w, s, s, s, s, -s, s, -s, -s, s, -s, s, s, c[0], c[1]);
            quad(w, -s, s, s, -s, -s, s, -s, -s, -s, -s, s, -s, c[0], c[1]);
            quad(w, s, s, -s, s, -s, -s, s, -s, s, s, s, s, c[0], c[1]);
            t.func_78381_a();
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179098_w();
        }

        /** Corners 1 and 4 take the top colour, 2 and 3 the bottom one. */
        private void quad(WorldRenderer w, double x1, double y1, double z1, double x2, double y2, double z2,
                          double x3, double y3, double z3, double x4, double y4, double z4, int top, int bottom) {
            vertex(w, x1, y1, z1, top);
            vertex(w, x2, y2, z2, bottom);
            vertex(w, x3, y3, z3, bottom);
            vertex(w, x4, y4, z4, top);
        }

        private void vertex(WorldRenderer w, double x, double y, double z, int argb) {
            w.func_181662_b(x, y, z).func_181669_b(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24)
                    .func_181675_d();
        }
    }
}
