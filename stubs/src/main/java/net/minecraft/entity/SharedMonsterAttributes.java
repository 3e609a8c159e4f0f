/** Stand-in for Minecraft 1.8.9's SharedMonsterAttributes: only the members this mod calls. */
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new RangedAttribute(20.0D);   // maxHealth
    public static final IAttribute field_111263_d = new RangedAttribute(0.7D);    // movementSpeed
}
