/*
 * Resolves a module's icon texture from its name, checks once whether that texture resource can be
 * fetched, and caches the result per name so later lookups skip the check. The draw method uses
 * that cached lookup, binds the texture and paints it as a tinted square, doing nothing for
 * modules whose icon is missing.
 */
package com.gallanix.gui.clickgui;

import com.gallanix.module.Module;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Loads module icons from the mod's assets; modules without an icon draw nothing. */
public class ModuleIcons {
    /**
     * Keyed by the normalised id, not the raw name, so names that normalise alike share one entry;
     * a missing icon is stored as NONE rather than left out, so it is not looked up again.
     */
    private static final Map<String, ResourceLocation> CACHE = new HashMap<>();
    private static final ResourceLocation NONE = new ResourceLocation("gallanix", "none");

    /**
     * Lowercases, turns each run of other characters into one underscore, then trims underscores
     * at the ends: "Auto Clicker!" becomes "auto clicker!", then "auto_clicker_", then
     * "auto_clicker".
     */
    public static String id(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_+|_+$", "");
    }

    private static ResourceLocation get(Module m) {
        String id = id(m.getName());
        ResourceLocation loc = CACHE.get(id);
        if (loc == null) {
            loc = new ResourceLocation("gallanix", "textures/icons/" + id + ".png");
            try {
                // If any call in this chain throws, the icon counts as missing; the result ends in
                // close() so nothing is left open after the check.
                Minecraft.func_71410_x().func_110442_L().func_110536_a(loc).func_110527_b().close();
            } catch (Exception e) {
                loc = NONE;
            }
            CACHE.put(id, loc);
        }
        // NONE never leaves this method; callers see null instead.
        return loc == NONE ? null : loc;
    }

    public static void draw(Module m, float x, float y, float size, int color) {
        ResourceLocation loc = get(m);
        if (loc == null) return;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(loc);
        // Set after binding so linear filtering applies to the icon texture just bound.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        // Blends colour by source alpha, while the alpha factors are ONE and ZERO.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Unpacks ARGB: 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255, about 0.5.
        GlStateManager.func_179131_c(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f, ((color >>> 24) & 0xFF) / 255f);
        GL11.glBegin(GL11.GL_QUADS);
        // Texture corner (0,0) goes to (x, y) and (1,1) to the opposite corner, so the icon is
        // upright and fills size by size.
        GL11.glTexCoord2f(0, 0); GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1); GL11.glVertex2f(x, y + size);
        GL11.glTexCoord2f(1, 1); GL11.glVertex2f(x + size, y + size);
        GL11.glTexCoord2f(1, 0); GL11.glVertex2f(x + size, y);
        GL11.glEnd();
        // Resets the tint to opaque white so later drawing is not coloured by this icon.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }
}
