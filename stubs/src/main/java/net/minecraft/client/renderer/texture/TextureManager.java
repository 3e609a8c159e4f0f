/** Stand-in for Minecraft 1.8.9's TextureManager: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

/** Textures by location. Binding a location not loaded yet gives it a plain texture, as if read from its file. */
public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
        ITextureObject texture = mapTextureObjects.get(location);
        if (texture == null) {
            texture = new AbstractTexture() {};
            mapTextureObjects.put(location, texture);
        }
        GlStateManager.func_179144_i(texture.func_110552_b());
    }
}
