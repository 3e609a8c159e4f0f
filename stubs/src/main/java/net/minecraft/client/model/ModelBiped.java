/** Stand-in for Minecraft 1.8.9's ModelBiped: only the members this mod calls. */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Head, hat, body, two arms and two legs; setRotationAngles poses them on every call but, as in the
 * game, leaves the z rotation of the body, head and legs as it was.
 */
public class ModelBiped extends ModelBase {
    /** bipedHead, bipedHeadwear, bipedBody */
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    /** bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg */
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;

    public ModelBiped(float modelSize) {
        field_78116_c = new ModelRenderer(this);
        field_178720_f = new ModelRenderer(this);
        field_78115_e = new ModelRenderer(this);
        field_178723_h = new ModelRenderer(this);
        field_178724_i = new ModelRenderer(this);
        field_178721_j = new ModelRenderer(this);
        field_178722_k = new ModelRenderer(this);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        field_78116_c.func_78785_a(scale);
        field_78115_e.func_78785_a(scale);
        field_178723_h.func_78785_a(scale);
        field_178724_i.func_78785_a(scale);
        field_178721_j.func_78785_a(scale);
        field_178722_k.func_78785_a(scale);
        field_178720_f.func_78785_a(scale);
    }

    /** The head looks along netHeadYaw / headPitch (degrees); arms and legs swing with the walk. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scaleFactor, Entity entity) {
        float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
        field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
        field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
        field_78115_e.field_78795_f = 0.0F;
        field_78115_e.field_78796_g = 0.0F;
        pose(field_178723_h, -swing);
        pose(field_178724_i, swing);
        field_178723_h.field_78808_h = 0.0F;
        field_178724_i.field_78808_h = 0.0F;
        pose(field_178721_j, swing);
        pose(field_178722_k, -swing);
        func_178685_a(field_78116_c, field_178720_f);
    }

    private static void pose(ModelRenderer part, float angleX) {
        part.field_78795_f = angleX;
        part.field_78796_g = 0.0F;
    }

    /** copyModelAngles: dest takes source's rotation and pivot. */
    public static void func_178685_a(ModelRenderer source, ModelRenderer dest) {
        dest.field_78795_f = source.field_78795_f;
        dest.field_78796_g = source.field_78796_g;
        dest.field_78808_h = source.field_78808_h;
        dest.field_78800_c = source.field_78800_c;
        dest.field_78797_d = source.field_78797_d;
        dest.field_78798_e = source.field_78798_e;
    }
}
