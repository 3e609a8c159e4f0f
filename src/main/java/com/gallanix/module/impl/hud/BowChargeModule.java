/*
 * Shows a percentage derived from func_71057_bx while func_71039_bw is true and the func_71011_bu
 * stack is an ItemBow; every other case shows "-".
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;

public class BowChargeModule extends HudModule {

    public BowChargeModule() {
        super("Bow Charge", "Shows how much your bow is charged", 430f, 220f);
    }

    @Override protected String getLabel() { return "Bow"; }

    @Override
    protected String getValue() {
        if (mc.field_71439_g == null || !mc.field_71439_g.func_71039_bw()) return "-";
        ItemStack s = mc.field_71439_g.func_71011_bu();
        if (s == null || !(s.func_77973_b() instanceof ItemBow)) return "-";
        // The value is divided by 20, eased with (charge*charge + 2*charge)/3 and capped at 1.
        // Example: 10 gives 0.5, then (0.25+1)/3 ≈ 0.41, shown as 41%.
        float charge = mc.field_71439_g.func_71057_bx() / 20f;
        charge = (charge * charge + charge * 2f) / 3f;
        // The eased curve reaches 1 at a raw value of 20 and keeps rising after that, so the cap
        // holds the display at 100%; e.g. 30 gives (2.25+3)/3 = 1.75, capped to 1.
        if (charge > 1f) charge = 1f;
        return (int) (charge * 100f) + "%";
    }
}
