/*
 * Recolors the enchantment glint by writing a color into static fields of Hooks, both on enable
 * and at the start of every render tick so the rainbow mode keeps changing; disabling hands
 * control back through Hooks.resetGlint.
 */
package com.gallanix.module.impl.render;

import com.gallanix.asm.Hooks;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;

import java.awt.Color;

public class EnchantGlintModule extends Module {
    private final ColorSetting color = new ColorSetting("Color", "Glint color", 0x3B82F6);
    private final BooleanSetting rainbow = new BooleanSetting("Rainbow", "The color changes all the time", false);

    public EnchantGlintModule() {
        super("Enchant Glint", "Change the color of the enchant glow", Category.RENDER, 0);
        addSetting(color, rainbow);
    }

    @Override
    public void onEnable() { apply(); }

    @Override
    public void onRenderTickStart() { apply(); }

    private void apply() {
        // Rainbow hue is the time modulo 4000 ms over 4000, one full cycle every 4 seconds; 1000
        // ms into a cycle gives hue 0.25. The mask drops the alpha byte in both branches.
        int rgb = rainbow.getValue()
                ? (Color.HSBtoRGB((System.currentTimeMillis() % 4000) / 4000f, 0.75f, 1f) & 0xFFFFFF)
                : (color.getColor() & 0xFFFFFF);
        // glintItem gets alpha forced to full, while the channels become 0 to 1 floats, e.g. 0x3B
        // gives 59/255, about 0.231.
        Hooks.glintItem = 0xFF000000 | rgb;
        Hooks.glintR = ((rgb >> 16) & 0xFF) / 255f;
        Hooks.glintG = ((rgb >> 8) & 0xFF) / 255f;
        Hooks.glintB = (rgb & 0xFF) / 255f;
    }

    @Override
    public void onDisable() { Hooks.resetGlint(); }
}
