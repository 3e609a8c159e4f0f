/** Stand-in for Minecraft 1.8.9's Render: only the members this mod calls. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    /** renderManager */
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(T entity);

    /** doRender */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    /** bindEntityTexture */
    protected boolean func_180548_c(T entity) {
        ResourceLocation location = func_110775_a(entity);
        if (location == null) return false;
        func_110776_a(location);
        return true;
    }

    /** bindTexture */
    public void func_110776_a(ResourceLocation location) {
        TextureManager textures = field_76990_c.field_78724_e;
        // A null texture manager is skipped here; Minecraft's Render binds through it without
        // checking.
        if (textures != null) textures.func_110577_a(location);
    }
}
