/** Stand-in for Minecraft 1.8.9's RenderEntityItem: only the members this mod calls. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Dropped items: the stack's model, from the block atlas. */
public class RenderEntityItem extends Render<EntityItem> {
    private final RenderItem itemRenderer;

    public RenderEntityItem(RenderManager renderManager, RenderItem itemRenderer) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void func_76986_a(EntityItem entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ItemStack stack = entity.func_92059_d();
        if (stack == null) return;
        func_180548_c(entity);
        // Draws the model once; Minecraft's version also bobs and spins the item and draws extra
        // copies for larger stacks.
        itemRenderer.func_180454_a(stack, itemRenderer.func_175037_a().func_178089_a(stack));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityItem entity) {
        return TextureMap.field_110575_b;
    }
}
