/** Stand-in for Minecraft 1.8.9's ModifiableAttributeInstance: a base value, no modifiers. */
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.baseValue = attribute.func_111110_b();
    }

    @Override public double func_111126_e() { return baseValue; }

    @Override public void func_111128_a(double baseValue) { this.baseValue = baseValue; }
}
