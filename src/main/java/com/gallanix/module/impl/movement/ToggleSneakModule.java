/*
 * Latches the key bound to field_74311_E. Each new press with no screen open flips toggled, and
 * while toggled, KeyBinding.func_74510_a gets that code and true at each player tick start.
 */
package com.gallanix.module.impl.movement;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class ToggleSneakModule extends Module {

    private boolean toggled = false;
    private boolean wasDown = false;

    public ToggleSneakModule() {
        super("ToggleSneak", "Press sneak once to keep sneaking", Category.MOVEMENT, Keyboard.KEY_NONE);
    }

    @Override
    public void onUpdate() {
        int code = mc.field_71474_y.field_74311_E.func_151463_i();
        if (code <= 0) return;
        boolean down = Keyboard.isKeyDown(code);
        // wasDown updates even with a screen open, so a key still held when the screen closes does
        // not flip the state.
        if (mc.field_71462_r == null && down && !wasDown) toggled = !toggled;
        wasDown = down;
    }

    @Override
    public void onPlayerTickStart() {
        int code = mc.field_71474_y.field_74311_E.func_151463_i();
        if (code <= 0) return;
        if (toggled && mc.field_71462_r == null) KeyBinding.func_74510_a(code, true);
    }

    @Override
    public void onDisable() {
        toggled = false;
        int code = mc.field_71474_y.field_74311_E.func_151463_i();
        // Passes the key's actual Keyboard.isKeyDown state, so the forced true is not left in
        // place.
        if (code > 0) KeyBinding.func_74510_a(code, Keyboard.isKeyDown(code));
    }
}
