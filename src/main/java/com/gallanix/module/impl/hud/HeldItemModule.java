/*
 * Builds the "Item" HUD value from the stack returned by mc.field_71439_g.func_70694_bm(). The
 * value is the stack's name followed by its remaining durability for damageable stacks, or its
 * count when more than one.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.item.ItemStack;

/** Shows the item in your hand. */
public class HeldItemModule extends HudModule {

    public HeldItemModule() {
        super("Held Item", "Shows the item in your hand", 430, 100);
    }

    @Override
    protected String getLabel() {
        return "Item";
    }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "Diamond Sword";
        ItemStack stack = mc.field_71439_g.func_70694_bm();
        // The earlier check returns fixed text when mc.field_71439_g is null; this one returns
        // "None" for an empty hand.
        if (stack == null) return "None";
        String name = stack.func_82833_r();
        if (stack.func_77984_f()) {
            // Remaining durability is maximum minus damage: 250 and 50 give " (200)".
            name += " (" + (stack.func_77958_k() - stack.func_77952_i()) + ")";
        } else if (stack.field_77994_a > 1) {
            name += " x" + stack.field_77994_a;
        }
        return name;
    }
}
