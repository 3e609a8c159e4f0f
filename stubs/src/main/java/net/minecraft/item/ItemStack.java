/**
 * Stand-in for Minecraft 1.8.9's ItemStack: only the members this mod calls. Enchantments are a plain
 * map of enchantment id to level (no NBT), filled by the host through addEnchantment and read through
 * getEnchantments (EnchantmentHelper).
 */
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemStack {
    public int field_77994_a; // stackSize
    private final Item item;
    private int itemDamage;
    private final Map<Integer, Integer> enchantments = new LinkedHashMap<Integer, Integer>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    /** damage is the item damage, which is also the metadata (potion kind, golden apple variant). */
    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getItemDamage */
    public int func_77952_i() {
        return itemDamage;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return item.func_77612_l();
    }

    /** isItemStackDamageable */
    public boolean func_77984_f() {
        return item.func_77612_l() > 0;
    }

    /** getDisplayName */
    public String func_82833_r() {
        return item.func_77653_i(this);
    }

    /** getItemUseAction */
    public EnumAction func_77975_n() {
        return item.func_77661_b(this);
    }

    /** The enchantments, id to level, in the order added (the live map). */
    public Map<Integer, Integer> getEnchantments() {
        return enchantments;
    }

    /** Adds (or replaces) an enchantment by its id. */
    public void addEnchantment(int id, int level) {
        enchantments.put(id, level);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item + "@" + itemDamage;
    }
}
