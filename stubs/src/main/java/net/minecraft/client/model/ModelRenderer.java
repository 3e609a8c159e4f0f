/** Stand-in for Minecraft 1.8.9's ModelRenderer: only the members this mod calls. Rendering does nothing. */
package net.minecraft.client.model;

/** One posable model part: its pivot and its rotation in radians. */
public class ModelRenderer {
    /** rotationPointX, rotationPointY, rotationPointZ */
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    /** rotateAngleX, rotateAngleY, rotateAngleZ */
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;

    public ModelRenderer(ModelBase model) {}

    /** render */
    public void func_78785_a(float scale) {}

    /** postRender: would move the matrix onto this part. */
    public void func_78794_c(float scale) {}
}
