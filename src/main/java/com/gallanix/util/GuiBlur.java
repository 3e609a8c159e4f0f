/*
 * Applies the renderer's blur post-effect from enable and removes it in disable. The static active
 * flag records whether this class loaded the effect. Because of that flag, repeated enable calls
 * load it only once, and disable only removes an effect enable applied.
 */
package com.gallanix.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

/** Blurs the world behind a GUI using the vanilla blur shader. */
public class GuiBlur {

    private static final ResourceLocation BLUR = new ResourceLocation("shaders/post/blur.json");
    private static boolean active = false;

    public static void enable() {
        Minecraft mc = Minecraft.func_71410_x();
        if (active || mc.field_71441_e == null || !OpenGlHelper.field_148824_g) return;
        try {
            // The blur loads only when this check on the renderer returns false. Otherwise active
            // stays false and disable does nothing.
            if (!mc.field_71460_t.func_147702_a()) {
                mc.field_71460_t.func_175069_a(BLUR);
                active = true;
            }
        } catch (Throwable t) {
            active = false; // shader unsupported; GUI just shows without blur
        }
    }

    public static void disable() {
        if (!active) return;
        active = false;
        try { Minecraft.func_71410_x().field_71460_t.func_181022_b(); } catch (Throwable ignored) {}
    }
}
