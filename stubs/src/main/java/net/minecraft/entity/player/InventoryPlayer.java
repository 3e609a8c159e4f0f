/** Stand-in for Minecraft 1.8.9's InventoryPlayer: only the members this mod calls. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    /** Slots 0-8 are the hotbar. */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** The selected hotbar slot. */
    public int field_70461_c;
}
