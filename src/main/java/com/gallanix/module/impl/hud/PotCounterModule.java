/*
 * Counts stacks in the player's main inventory array that hold one potion item, pass
 * ItemPotion.func_77831_g on their damage value and list an effect whose ID matches one Potion
 * constant. The result is the sum of those stacks' sizes, returned as text.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class PotCounterModule extends HudModule {

    public PotCounterModule() {
        super("Pot Counter", "Counts splash healing potions", 330, 220);
    }

    @Override
    protected String getLabel() {
        return "Pots";
    }

    @Override
    protected String getValue() {
        // With no player there is no inventory to scan, so "0" is returned.
        if (mc.field_71439_g == null) return "0";
        int count = 0;
        for (ItemStack s : mc.field_71439_g.field_71071_by.field_70462_a) {
            // Null slots are empty; any stack of a different item is skipped before its effects
            // are read.
            if (s == null || s.func_77973_b() != Items.field_151068_bn) continue;
            if (!ItemPotion.func_77831_g(s.func_77952_i())) continue;

            @SuppressWarnings("unchecked")
            List<PotionEffect> effects = Items.field_151068_bn.func_77832_l(s);
            // A stack whose effect list is null is skipped rather than iterated.
            if (effects == null) continue;

            for (PotionEffect e : effects) {
                if (e.func_76456_a() == Potion.field_76432_h.field_76415_H) {
                    // The whole stack size is added once and the loop breaks, so a stack listing
                    // the matching ID twice is not counted twice; a stack of 3 adds 3.
                    count += s.field_77994_a;
                    break;
                }
            }
        }
        return String.valueOf(count);
    }
}
