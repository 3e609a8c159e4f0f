package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** Drops the FPS cap while the game window isn't focused, so the client stops
 * hammering the GPU when you're alt-tabbed. Restores your setting the moment
 * you come back. */
public class BackgroundFpsModule extends Module {

    private final NumberSetting fps = new NumberSetting("Background FPS",
            "FPS limit while the game is not focused", 30, 5, 60, 5);

    private boolean applied = false;
    /**
     * Only meaningful while applied is true. 120 is just the value held before the first save.
     */
    private int saved = 120;

    public BackgroundFpsModule() {
        super("Background FPS", "Lower FPS when the game is in the background", Category.MISC, Keyboard.KEY_NONE);
        addSetting(fps);
    }

    @Override
    public void onUpdate() {
        boolean active = Display.isActive();
        // The limit is saved once on losing focus and restored once on regaining it. The flag
        // stops a second save from overwriting the user's limit with the background one.
        if (!active && !applied) {
            saved = mc.field_71474_y.field_74350_i;
            mc.field_71474_y.field_74350_i = fps.getInt();
            applied = true;
        } else if (active && applied) {
            restore();
        }
    }

    @Override
    public void onDisable() { restore(); }

    private void restore() {
        if (!applied) return;
        mc.field_71474_y.field_74350_i = saved;
        applied = false;
    }
}
