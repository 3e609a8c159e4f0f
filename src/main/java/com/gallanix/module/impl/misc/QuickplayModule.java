/*
 * Opens QuickplayScreen once per press of the menu key, checked in onUpdate.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.gui.menu.QuickplayScreen;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;

import org.lwjgl.input.Keyboard;

public class QuickplayModule extends Module {

    private final KeybindSetting menuKey = new KeybindSetting(
        "Menu Key", "Opens the Quickplay menu", Keyboard.KEY_U);

    private boolean down = false;

    public QuickplayModule() {
        super("Quickplay", "Join Hypixel games with one click (U)", Category.MISC, Keyboard.KEY_NONE);
        addSetting(menuKey);
    }

    @Override
    public void onUpdate() {
        // The key counts as pressed only with mc.field_71462_r null and a positive key code.
        // Because down keeps last tick's value, holding the key opens the screen once.
        boolean pressed = mc.field_71462_r == null && menuKey.getKey() > 0
            && Keyboard.isKeyDown(menuKey.getKey());
        if (pressed && !down) mc.func_147108_a(new QuickplayScreen());
        down = pressed;
    }
}
