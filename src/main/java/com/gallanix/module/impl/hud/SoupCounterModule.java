/*
 * Shows under the label "Soups" the count that InventoryCounter returns for one item constant,
 * recomputed on each request.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.init.Items;

public class SoupCounterModule extends HudModule {

    public SoupCounterModule() {
        super("Soup Counter", "Counts the mushroom soups in your inventory", 430, 172);
    }

    @Override
    protected String getLabel() {
        return "Soups";
    }

    @Override
    protected String getValue() {
        return String.valueOf(InventoryCounter.count(Items.field_151009_A));
    }
}
