/*
 * Counts the null entries in field_70462_a and shows that number; while field_71439_g is null it
 * shows a fixed 36.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.item.ItemStack;

public class FreeSlotsModule extends HudModule {

    public FreeSlotsModule() {
        super("Free Slots", "Shows how many inventory slots are empty", 430f, 196f);
    }

    @Override protected String getLabel() { return "Free Slots"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "36";
        int n = 0;
        for (ItemStack s : mc.field_71439_g.field_71071_by.field_70462_a) if (s == null) n++;
        return String.valueOf(n);
    }
}
