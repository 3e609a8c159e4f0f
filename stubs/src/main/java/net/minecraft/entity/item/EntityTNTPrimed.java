/** Stand-in for Minecraft 1.8.9's EntityTNTPrimed: only the members this mod calls. */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {

    /** Ticks left before it goes off. */
    public int field_70516_a = 80;

    public EntityTNTPrimed(World world, double x, double y, double z) {
        super(world);
        this.field_70130_N = 0.98F;
        this.field_70131_O = 0.98F;
        func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    /** Counts the fuse down; at the end the entity is gone (no explosion here). */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70516_a-- <= 0) func_70106_y();
    }
}
