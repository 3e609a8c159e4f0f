/*
 * Overrides the fog distances on each fog event, unless a block whose material is not
 * Material.field_151579_a is in view or a living view entity has Potion.field_76440_q. In those
 * cases the game's own fog is kept.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraftforge.client.event.EntityViewRenderEvent;

/** Removes the distance fog so you can see further. */
public class NoFogModule extends Module {

    public NoFogModule() {
        super("No Fog", "Removes the distance fog", Category.RENDER, 0);
    }

    @Override
    public void onFog(EntityViewRenderEvent.RenderFogEvent event) {
        if (event.block != null && event.block.func_149688_o() != Material.field_151579_a) return;
        if (event.entity instanceof EntityLivingBase
                && ((EntityLivingBase) event.entity).func_70644_a(Potion.field_76440_q)) return;

        // Both values scale with the far plane: a far plane of 128 gives 1280 and 1536.
        GlStateManager.func_179102_b(event.farPlaneDistance * 10.0f);
        GlStateManager.func_179153_c(event.farPlaneDistance * 12.0f);
    }
}
