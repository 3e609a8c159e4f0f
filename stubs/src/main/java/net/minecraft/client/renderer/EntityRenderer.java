/** Stand-in for Minecraft 1.8.9's EntityRenderer: only the members this mod calls (some by reflection). */
package net.minecraft.client.renderer;

import java.io.IOException;

import com.google.gson.JsonParseException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.ResourceLocation;

/** Holds the post-processing shader group; the camera effects do nothing. */
public class EntityRenderer {
    /** farPlaneDistance: 8 chunks of 16 blocks. */
    private float field_78530_s = 128.0F;
    private ShaderGroup theShaderGroup;

    /** getShaderGroup */
    public ShaderGroup func_147706_e() {
        return theShaderGroup;
    }

    /** isShaderActive */
    public boolean func_147702_a() {
        return OpenGlHelper.field_148824_g && theShaderGroup != null;
    }

    /**
     * loadShader: replaces the group with the one read from the JSON at location through the
     * resource manager. A file that can't be read or parsed leaves no group, as in the game.
     */
    public void func_175069_a(ResourceLocation location) {
        theShaderGroup = null;
        try {
            theShaderGroup = new ShaderGroup(Minecraft.func_71410_x().func_110442_L(), location);
            System.out.println("[shader] " + location);
        } catch (IOException e) {
            System.err.println("Failed to load shader: " + location + ": " + e);
        } catch (JsonParseException e) {
            System.err.println("Failed to load shader: " + location + ": " + e);
        }
    }

    /** stopUseShader */
    public void func_181022_b() {
        theShaderGroup = null;
    }

    /** enableLightmap */
    public void func_180436_i() {}

    /** disableLightmap */
    public void func_175072_h() {}

    /** getFOVModifier: the field of view setting, or the plain 70 degrees. */
    private float func_78481_a(float partialTicks, boolean useFovSetting) {
        return useFovSetting ? Minecraft.func_71410_x().field_71474_y.field_74334_X : 70.0F;
    }

    /** hurtCameraEffect */
    private void func_78482_e(float partialTicks) {}

    /** setupViewBobbing */
    private void func_78475_f(float partialTicks) {}
}
