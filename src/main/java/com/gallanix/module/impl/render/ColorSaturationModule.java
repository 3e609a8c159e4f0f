/*
 * Exposes a saturation factor through static methods: the setting in percent divided by 100, so
 * the default of 140 gives 1.4.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;

/** Stronger or weaker colors. */
public class ColorSaturationModule extends Module {

    private static ColorSaturationModule instance;

    private final NumberSetting amount = new NumberSetting("Saturation", "100 = normal, 0 = grey, 200 = very colorful (%)", 140, 0, 200, 5);

    public ColorSaturationModule() {
        super("Color Saturation", "Stronger or weaker colors", Category.RENDER, 0);
        addSetting(amount);
        instance = this;
    }

    public static boolean isActive() { return instance != null && instance.isEnabled(); }

    /**
     * Without an instance it returns 1, which leaves colors unchanged. It does not check whether
     * the module is enabled, so isActive is a separate check.
     */
    public static float saturation() {
        return instance == null ? 1f : (float) (instance.amount.getValue() / 100.0);
    }
}
