/*
 * Lists the enchantments on the func_70694_bm stack as comma-separated func_77316_c text, one
 * entry for each stored level.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

public class EnchantDisplayModule extends HudModule {

    public EnchantDisplayModule() {
        super("Enchant Display", "Shows the enchantments of your held item", 430f, 268f);
    }

    @Override protected String getLabel() { return "Enchants"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "Sharpness II";
        ItemStack s = mc.field_71439_g.func_70694_bm();
        if (s == null) return "-";
        Map<Integer, Integer> map = EnchantmentHelper.func_82781_a(s);
        // An item with no enchantments shows "-", and so does one whose ids all fail to resolve in
        // func_180306_c.
        if (map.isEmpty()) return "-";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Integer> e : map.entrySet()) {
            Enchantment ench = Enchantment.func_180306_c(e.getKey());
            if (ench == null) continue;
            // The separator is written before every entry except the first one written, so skipped
            // ids leave no stray commas.
            if (sb.length() > 0) sb.append(", ");
            sb.append(ench.func_77316_c(e.getValue()));
        }
        return sb.length() == 0 ? "-" : sb.toString();
    }
}
