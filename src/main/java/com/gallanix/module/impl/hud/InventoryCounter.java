package com.gallanix.module.impl.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Shared counter for items in the player's main inventory. */
final class InventoryCounter {

    /**
     * This is a static helper only and is never instantiated.
     */
    private InventoryCounter() {}

    /** Counts how many of the given item the player carries right now. */
    static int count(Item item) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return 0;
        int total = 0;
        for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a) {
            // Null slots are skipped. Matching is by Item identity, so the sizes of all matching
            // stacks add up.
            if (stack != null && stack.func_77973_b() == item) total += stack.field_77994_a;
        }
        return total;
    }
}
