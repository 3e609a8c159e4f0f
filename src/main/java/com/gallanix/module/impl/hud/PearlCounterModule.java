/*
 * Shows under the label "Pearls" the count that InventoryCounter returns for one item constant,
 * recomputed each time the HUD asks for the value.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.init.Items;

public class PearlCounterModule extends HudModule {

    public PearlCounterModule() {
        super("Pearl Counter", "Counts the ender pearls in your inventory", 430, 148);
    }

    @Override
    protected String getLabel() {
        return "Pearls";
    }

    @Override
    protected String getValue() {
        return String.valueOf(InventoryCounter.count(Items.field_151079_bi));
    }
}
