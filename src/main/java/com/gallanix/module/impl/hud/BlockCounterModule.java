/*
 * Totals field_77994_a over every non-null field_70462_a entry whose item is an ItemBlock, so all
 * block types add to one number; shows "0" while field_71439_g is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class BlockCounterModule extends HudModule {

    public BlockCounterModule() {
        super("Block Counter", "Counts the blocks in your inventory", 430f, 124f);
    }

    @Override protected String getLabel() { return "Blocks"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null) return "0";
        int n = 0;
        for (ItemStack s : mc.field_71439_g.field_71071_by.field_70462_a) {
            if (s != null && s.func_77973_b() instanceof ItemBlock) n += s.field_77994_a;
        }
        return String.valueOf(n);
    }
}
