/** Stand-in for Minecraft 1.8.9's RendererLivingEntity: only the members this mod calls. */
package net.minecraft.client.renderer.entity;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * doRender poses and renders the main model, fills the brightness buffer with the hurt tint
 * (1, 0, 0, 0.3, the values the mod's coremod rewrites) while the entity is hurt, runs every layer,
 * then posts the name tag events. The stand-in entity keeps no walk cycle, so the limb values are 0.
 */
public abstract class RendererLivingEntity<T extends EntityLivingBase> extends Render<T> {
    /** mainModel */
    protected ModelBase field_77045_g;
    protected FloatBuffer brightnessBuffer = FloatBuffer.allocate(4);
    /** layerRenderers */
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<LayerRenderer<T>>();
    /** The brightness buffer as last filled (red, green, blue, alpha), for checks. */
    public final float[] lastBrightness = new float[4];

    public RendererLivingEntity(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
    }

    /** addLayer */
    @SuppressWarnings("unchecked")
    public boolean func_177094_a(LayerRenderer<? super T> layer) {
        return field_177097_h.add((LayerRenderer<T>) layer);
    }

    /** getMainModel */
    public ModelBase func_177087_b() {
        return field_77045_g;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float headYaw = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
        float netHeadYaw = headYaw - bodyYaw;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float limbSwing = 0.0F;
        float limbSwingAmount = 0.0F;
        float ageInTicks = partialTicks;
        float scale = 0.0625F;

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        GlStateManager.func_179114_b(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        func_77041_b(entity, partialTicks);
        func_180548_c(entity);
        func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        func_177090_c(entity, partialTicks);
        func_177093_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179121_F();
        func_177067_a(entity, x, y, z);
    }

    /** preRenderCallback: the transforms a renderer applies before the model draws. */
    protected void func_77041_b(T entity, float partialTicks) {}

    /** renderModel */
    protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                float netHeadYaw, float headPitch, float scale) {
        field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** setDoRenderBrightness */
    protected boolean func_177090_c(T entity, float partialTicks) {
        return func_177092_a(entity, partialTicks, true);
    }

    /** setBrightness: the hurt tint goes into the brightness buffer; false when there is none. */
    protected boolean func_177092_a(T entity, float partialTicks, boolean combineTextures) {
        if (entity.field_70737_aN <= 0) return false;
        brightnessBuffer.position(0);
        brightnessBuffer.put(1.0F);
        brightnessBuffer.put(0.0F);
        brightnessBuffer.put(0.0F);
        brightnessBuffer.put(0.3F);
        brightnessBuffer.flip();
        for (int i = 0; i < 4; i++) lastBrightness[i] = brightnessBuffer.get(i);
        return true;
    }

    /** renderLayers */
    protected void func_177093_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks,
                                 float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (LayerRenderer<T> layer : new ArrayList<LayerRenderer<T>>(field_177097_h)) {
            layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    /** renderName: the name tag events; the viewer's own entity gets none. */
    protected void func_177067_a(T entity, double x, double y, double z) {
        if (entity == field_76990_c.field_78734_h) return;
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(entity, this, x, y, z))) return;
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post(entity, this, x, y, z));
    }
}
