/*
 * Draws the local player into a 2D area by temporarily overwriting its body, head and view angles
 * and rendering it through the render manager. A finally block restores every overwritten value,
 * so the live entity is unchanged even if rendering throws. The static rendering flag is true only
 * during that render call, which lets code running inside it tell a preview draw apart.
 */
package com.gallanix.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;

import org.lwjgl.opengl.GL11;

/** Renders the local player full-body into any 2D area (vanilla char-icon style). */
public class PlayerPreview {

    /** True while the preview entity is being drawn. */
    private static boolean rendering = false;
    public static boolean isRendering() { return rendering; }

    /**
     * @param posX  x center on screen (scaled coords)
     * @param posY  y position of the feet
     * @param scale character scale
     * @param rotation facing rotation in degrees
     */
    public static void draw(float posX, float posY, float scale, float rotation) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP ent = mc.field_71439_g;
        // When ent is null, nothing is drawn and no GL or entity state is changed.
        if (ent == null) return;

        // Depth is cleared here and again at the end, so the model is not hidden by earlier depth
        // and leaves no depth behind for later GUI drawing.
        GlStateManager.func_179086_m(GL11.GL_DEPTH_BUFFER_BIT);
        GlStateManager.func_179126_j();
        GlStateManager.func_179142_g();

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(posX, posY, 60);
        GlStateManager.func_179152_a(-scale, scale, scale);   // mirrors, matching vanilla inventory
        // Together with the negative x scale, this turn keeps x and flips y; a model point (1, 2,
        // 3) lands at (scale, -2*scale, 3*scale) before the translation.
        GlStateManager.func_179114_b(180, 0, 0, 1);

        // Seven angle values are saved; five are then set to rotation and the two pitch values to
        // 0.
        float oldBodyYaw = ent.field_70761_aq, oldPrevBodyYaw = ent.field_70760_ar, oldYaw = ent.field_70177_z;
        float oldPitch = ent.field_70125_A, oldPrevPitch = ent.field_70127_C, oldPrevHeadYaw = ent.field_70758_at, oldHeadYaw = ent.field_70759_as;

        GlStateManager.func_179114_b(135, 0, 1, 0);
        RenderHelper.func_74519_b();
        // The 135 degree turn is undone right after func_74519_b, so it affects only what that
        // call sets up and not the model.
        GlStateManager.func_179114_b(-135, 0, 1, 0);

        ent.field_70761_aq = rotation; ent.field_70760_ar = rotation; ent.field_70177_z = rotation;
        ent.field_70125_A = 0; ent.field_70127_C = 0;
        ent.field_70759_as = rotation; ent.field_70758_at = rotation;

        RenderManager manager = mc.func_175598_ae();
        // The manager's value is saved, set to 180 for the draw and restored in finally. The call
        // below is switched off for the draw and turned back on with true afterwards.
        float oldViewY = manager.field_78735_i;
        manager.func_178631_a(180);
        manager.func_178633_a(false);
        rendering = true;
        try {
            // ent is drawn at the origin of the matrix set up above, so posX, posY and scale alone
            // decide where it appears.
            manager.func_147940_a(ent, 0, 0, 0, 0, 1);
        } finally {
            rendering = false;
            manager.func_178633_a(true);
            manager.func_178631_a(oldViewY);
            ent.field_70761_aq = oldBodyYaw; ent.field_70760_ar = oldPrevBodyYaw; ent.field_70177_z = oldYaw;
            ent.field_70125_A = oldPitch; ent.field_70127_C = oldPrevPitch;
            ent.field_70758_at = oldPrevHeadYaw; ent.field_70759_as = oldHeadYaw;
        }

        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        // func_179138_g gets field_77476_b and then field_77478_a, so field_77478_a is the last
        // value passed before the final depth clear.
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
        GlStateManager.func_179086_m(GL11.GL_DEPTH_BUFFER_BIT);
    }
}
