/** Stand-in for Minecraft 1.8.9's IAttributeInstance: only the members this mod calls. */
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /** The value (no modifiers here, so the base value). */
    double func_111126_e();

    void func_111128_a(double baseValue);
}
