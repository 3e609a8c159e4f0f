/** Stand-in for Minecraft 1.8.9's ModelBase: only the members this mod calls. */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBase {
    /** render */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {}

    /** setRotationAngles */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scaleFactor, Entity entity) {}
}
