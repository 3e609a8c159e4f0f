/** Stand-in for Minecraft 1.8.9's RangedAttribute: a default value (no range checks). */
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final double defaultValue;

    public RangedAttribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override public double func_111110_b() { return defaultValue; }
}
