/** Stand-in for Minecraft 1.8.9's LayerArmorBase: only the members this mod calls. */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Worn armour: each armour piece poses and renders its model; enchanted pieces get the glint,
 * tinted 0.5 / 0.25 / 0.8 (the values the mod's coremod rewrites).
 */
public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    /** modelLeggings, modelArmor */
    protected T field_177189_c;
    protected T field_177186_d;
    /** The last glint colour used (red, green, blue), for checks. */
    public final float[] lastGlintColor = new float[3];

    public LayerArmorBase(RendererLivingEntity<?> renderer) {
        func_177177_a();
    }

    /** initArmor: creates the two armour models. */
    protected abstract void func_177177_a();

    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (int slot = 4; slot >= 1; slot--) {
            func_177182_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, slot);
        }
    }

    /** renderLayer: slot 4 is the helmet, 1 the boots. */
    private void func_177182_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                               float ageInTicks, float netHeadYaw, float headPitch, float scale, int slot) {
        ItemStack stack = entity.func_82169_q(slot - 1);
        if (stack == null) return;
        T model = func_177175_a(slot);
        model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        if (!EnchantmentHelper.func_82781_a(stack).isEmpty()) {
            func_177183_a(entity, model, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    /** getArmorModel: the leggings model for slot 2, the other model for the rest. */
    public T func_177175_a(int slot) {
        return slot == 2 ? field_177189_c : field_177186_d;
    }

    /** renderGlint */
    private void func_177183_a(EntityLivingBase entity, T model, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        float strength = 1.0F;
        // One expression, so the three multiplications stay next to each other in the bytecode.
        glintColor(0.5F * strength, 0.25F * strength, 0.8F * strength);
        model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void glintColor(float red, float green, float blue) {
        lastGlintColor[0] = red;
        lastGlintColor[1] = green;
        lastGlintColor[2] = blue;
        GlStateManager.func_179131_c(red, green, blue, 1.0F);
    }

    public boolean func_177142_b() {
        return false;
    }
}
