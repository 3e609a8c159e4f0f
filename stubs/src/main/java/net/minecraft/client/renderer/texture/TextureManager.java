/** Stand-in for Minecraft 1.8.9's TextureManager: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

/** Textures by location. Binding a location not loaded yet gives it a plain texture, as if read from its file. */
public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();
    private final Map<String, Integer> dynamicCounters = new HashMap<String, Integer>();
    /** The location bound last, or null. */
    public ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
        ITextureObject texture = mapTextureObjects.get(location);
        if (texture == null) {
            texture = new AbstractTexture() {};
            mapTextureObjects.put(location, texture);
        }
        bound = location;
        GlStateManager.func_179144_i(texture.func_110552_b());
    }

    /** loadTexture */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        mapTextureObjects.put(location, texture);
        return true;
    }

    /** getTexture */
    public ITextureObject func_110581_b(ResourceLocation location) {
        return mapTextureObjects.get(location);
    }

    /** getDynamicTextureLocation: registers the texture as "minecraft:dynamic/<name>_<n>". */
    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        Integer n = dynamicCounters.get(name);
        n = n == null ? 1 : n + 1;
        dynamicCounters.put(name, n);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
        func_110579_a(location, texture);
        return location;
    }

    /** deleteTexture */
    public void func_147645_c(ResourceLocation location) {
        ITextureObject texture = mapTextureObjects.remove(location);
        if (texture instanceof AbstractTexture) ((AbstractTexture) texture).func_147631_c();
    }

    /** tick: steps the animations of the loaded atlases. */
    public void func_110550_d() {
        for (ITextureObject texture : mapTextureObjects.values()) {
            if (texture instanceof TextureMap) ((TextureMap) texture).func_94245_a();
        }
    }
}
