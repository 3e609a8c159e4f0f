/** Stand-in for Minecraft 1.8.9's IAttribute: only the members this mod calls. */
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    double func_111110_b();
}
