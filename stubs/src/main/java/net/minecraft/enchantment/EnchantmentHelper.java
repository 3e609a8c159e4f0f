/** Stand-in for Minecraft 1.8.9's EnchantmentHelper: only the members this mod calls. */
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {

    /** Enchantment id to level, as a copy of the stack's enchantments. */
    public static Map<Integer, Integer> func_82781_a(ItemStack stack) {
        return new LinkedHashMap<Integer, Integer>(stack.getEnchantments());
    }
}
