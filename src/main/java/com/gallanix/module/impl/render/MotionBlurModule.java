package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;

/**
 * Motion blur settings. This module only holds the toggle and the strength;
 * the blur itself is drawn elsewhere through {@link #isActive()} and {@link #blendFactor()}.
 */
public class MotionBlurModule extends Module {

    /**
     * Set by the constructor. The last constructed module wins, and the static helpers read it.
     */
    private static MotionBlurModule instance;

    private final NumberSetting strength = new NumberSetting(
            "Strength", "How strong the blur is (%)", 50.0, 1.0, 100.0, 1.0);

    public MotionBlurModule() {
        super("Motion Blur", "Smooth motion blur with adjustable strength", Category.RENDER, 0);
        addSetting(strength);
        instance = this;
    }

    /** Whether the blur effect should be drawn this frame. */
    public static boolean isActive() {
        return instance != null && instance.isEnabled();
    }

    /** Current trail length in 0..0.92. */
    public static float blendFactor() {
        if (instance == null) return 0f;
        // Does not check isEnabled(). Strength 50 gives 0.46, and 100 gives 0.92.
        return (float) (instance.strength.getValue() / 100.0 * 0.92);
    }
}
