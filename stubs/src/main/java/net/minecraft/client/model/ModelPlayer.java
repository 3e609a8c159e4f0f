/** Stand-in for Minecraft 1.8.9's ModelPlayer: only the members this mod calls. */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** The biped plus the skin's outer layer parts, which follow the parts they cover, and the cape. */
public class ModelPlayer extends ModelBiped {
    /** bipedLeftArmwear, bipedRightArmwear, bipedLeftLegwear, bipedRightLegwear, bipedBodyWear */
    public ModelRenderer field_178734_a;
    public ModelRenderer field_178732_b;
    public ModelRenderer field_178733_c;
    public ModelRenderer field_178731_d;
    public ModelRenderer field_178730_v;
    private final ModelRenderer bipedCape;

    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize);
        field_178734_a = new ModelRenderer(this);
        field_178732_b = new ModelRenderer(this);
        field_178733_c = new ModelRenderer(this);
        field_178731_d = new ModelRenderer(this);
        field_178730_v = new ModelRenderer(this);
        bipedCape = new ModelRenderer(this);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        func_178685_a(field_178722_k, field_178733_c);
        func_178685_a(field_178721_j, field_178731_d);
        func_178685_a(field_178724_i, field_178734_a);
        func_178685_a(field_178723_h, field_178732_b);
        func_178685_a(field_78115_e, field_178730_v);
    }

    /** renderCape */
    public void func_178728_c(float scale) {
        bipedCape.func_78785_a(scale);
    }
}
