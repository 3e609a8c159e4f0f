/** Stand-in for Minecraft 1.8.9's RenderPlayer: only the members this mod calls. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** Players: the player model with armour and cape layers; doRender posts RenderPlayerEvent Pre / Post around the draw. */
public class RenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {

    public RenderPlayer(RenderManager renderManager) {
        this(renderManager, false);
    }

    public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
        super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
        // Minecraft also adds held-item, arrow, ears and custom-head layers; this stub adds only
        // these two.
        func_177094_a(new LayerBipedArmor(this));
        func_177094_a(new LayerCape(this));
    }

    @Override
    public ModelPlayer func_177087_b() {
        return (ModelPlayer) super.func_177087_b();
    }

    @Override
    public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks, x, y, z))) return;
        // Minecraft first lowers a sneaking player and sets model-part visibility; this stub does
        // neither.
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks, x, y, z));
    }

    @Override
    protected ResourceLocation func_110775_a(AbstractClientPlayer entity) {
        return entity.func_110306_p();
    }
}
