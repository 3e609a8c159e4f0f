/*
 * Sums field_77994_a over every non-null field_70462_a entry whose item is Items.field_151153_ao
 * and shows the total, or "0" while field_71439_g is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class GappleCounterModule extends HudModule {

    public GappleCounterModule() {
        super("Gapple Counter", "Counts the golden apples in your inventory", 330f, 196f);
    }

    @Override protected String getLabel() { return "Gapples"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0";
        int n = 0;
        for (ItemStack s : mc.field_71439_g.field_71071_by.field_70462_a) {
            if (s != null && s.func_77973_b() == Items.field_151153_ao) n += s.field_77994_a;
        }
        return String.valueOf(n);
    }
}
