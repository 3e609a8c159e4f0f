/** Stand-in for Minecraft 1.8.9's EntityItem: only the members this mod calls. */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {

    private final ItemStack stack;
    private int age;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        this.field_70130_N = 0.25F;
        this.field_70131_O = 0.25F;
        func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack func_92059_d() { return stack; }

    /** Ticks since the item was dropped. */
    public int func_174872_o() { return age; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        age++;
    }
}
