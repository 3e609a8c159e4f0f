package com.gallanix.module.impl.combat;

import com.gallanix.asm.Hooks;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;

/**
 * HitColorModule - changes the red flash color you see when you get hurt.
 * Writes the chosen color and opacity into Hooks every tick and resets them
 * when disabled.
 */
public class HitColorModule extends Module {

    private final ColorSetting color = new ColorSetting(
            "Color", "Hit flash color", 0x3B82F6
    );

    private final NumberSetting opacity = new NumberSetting(
            "Opacity", "How strong the flash is (%)", 35, 5, 90, 5
    );

    public HitColorModule() {
        super("Hit Color", "Change the hurt flash color", Category.COMBAT, 0);
        addSetting(color, opacity);
    }

    @Override
    public void onEnable() {
        apply();
    }

    @Override
    public void onUpdate() {
        apply();
    }

    private void apply() {
        // Hooks takes channels as 0..1 floats, so 0x3B becomes 59 / 255, about 0.23.
        Hooks.hitR = color.getRed() / 255.0F;
        Hooks.hitG = color.getGreen() / 255.0F;
        Hooks.hitB = color.getBlue() / 255.0F;
        // Percent to fraction: the default 35 becomes 0.35.
        Hooks.hitA = opacity.getFloat() / 100.0F;
    }

    @Override
    public void onDisable() {
        Hooks.resetHit();
    }
}
