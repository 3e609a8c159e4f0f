/*
 * Keeps at most one post-processing shader group under PREFIX on the entity renderer, picked from
 * which of two render modules are active. While a group is wanted, each tick call pushes the
 * modules' current values into its uniforms. The static failedFor holds the last location that
 * threw. That location is skipped until neither module is active, which clears failedFor, or until
 * another failure replaces it.
 */
package com.gallanix.util;

import com.gallanix.module.impl.render.ColorSaturationModule;
import com.gallanix.module.impl.render.MotionBlurModule;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.shader.Shader;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.client.shader.ShaderUniform;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Runs motion blur and color saturation as post-processing shader groups.
 * The matching JSON group files are loaded from gallanix:shaders/post/.
 */
public class ComboShaders {

    /**
     * Only a group whose name starts with this prefix counts as this class's own, so only such a
     * group is replaced or removed here.
     */
    private static final String PREFIX = "gallanix:shaders/post/";
    private static String failedFor = null;

    /** Loads, switches or removes the wanted shader group and updates its uniforms. */
    public static void tick() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71462_r != null) return;
        if (!OpenGlHelper.field_148824_g) return;

        EntityRenderer er = mc.field_71460_t;
        boolean blur = MotionBlurModule.isActive();
        boolean sat = ColorSaturationModule.isActive();
        // Both modules active gives combo_both, only blur gives motion_blur, only saturation gives
        // saturation, and neither gives null.
        String want = blur && sat ? "combo_both" : blur ? "motion_blur" : sat ? "saturation" : null;

        ShaderGroup group = er.func_147706_e();
        String current = group == null ? null : group.func_148022_b();
        // ours is false when no group is loaded, so a null current never triggers the removal
        // below.
        boolean ours = current != null && current.startsWith(PREFIX);

        if (want == null) {
            if (ours) er.func_181022_b(); // turn our effect off, keep others
            // Clearing failedFor lets a location that failed earlier be tried again after both
            // modules have been off once.
            failedFor = null;
            return;
        }
        String wantLoc = PREFIX + want + ".json";
        // For example, once the location ending in saturation.json throws, every later tick
        // returns here while that stays the wanted location.
        if (wantLoc.equals(failedFor)) return; // already failed for this config

        try {
            if (!wantLoc.equals(current)) {
                // don't replace an effect we didn't load
                if (group != null && !ours) return;
                er.func_175069_a(new ResourceLocation(wantLoc));
                // The group is read back after loading, so the uniforms below go to the newly
                // loaded group.
                group = er.func_147706_e();
            }
            // When the wanted group is already loaded, only the uniform values are refreshed, so
            // module setting changes apply without reloading.
            if (group != null) {
                setUniform(group, "BlendFactor", MotionBlurModule.blendFactor());
                setUniform(group, "Saturation", ColorSaturationModule.saturation());
            }
        } catch (Throwable t) {
            // Any throwable, including one from setting uniforms, is recorded here, so the message
            // is printed once rather than every tick.
            failedFor = wantLoc;
            System.err.println("[GallaNix] Screen effect failed (" + want + "): " + t);
        }
    }

    @SuppressWarnings("unchecked")
    private static void setUniform(ShaderGroup group, String name, float value) {
        // The shader list is private, so it is read reflectively under either of two field names.
        // Every pass that declares the named uniform gets the value, and passes without it are
        // skipped.
        List<Shader> shaders = (List<Shader>) ReflectionHelper.getPrivateValue(
                ShaderGroup.class, group, "listShaders", "field_148031_d");
        for (Shader s : shaders) {
            ShaderUniform u = s.func_148043_c().func_147991_a(name);
            if (u != null) u.func_148090_a(value);
        }
    }
}
