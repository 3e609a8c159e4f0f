package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;

import org.lwjgl.input.Keyboard;

/**
 * Hold a key and your camera swings to a third-person view so you can see your
 * own character from the front or back. The previous view comes back when the
 * key is released.
 */
public class SnaplookModule extends Module {

    private final KeybindSetting holdKey = new KeybindSetting(
            "Hold Key", "Hold this key to snaplook", Keyboard.KEY_V);
    private final ModeSetting view = new ModeSetting(
            "View", "Camera while holding", "Front", "Front", "Back");

    private boolean active = false;
    private int prevView = 0;

    public SnaplookModule() {
        super("Snaplook", "Hold a key to see yourself from the front", Category.RENDER, Keyboard.KEY_NONE);
        addSetting(holdKey, view);
    }

    @Override
    public void onRenderTickStart() {
        // holdKey > 0 skips an unbound key. Opening a screen counts as releasing the key.
        boolean want = mc.field_71439_g != null && mc.field_71462_r == null
                && holdKey.getKey() > 0 && Keyboard.isKeyDown(holdKey.getKey());
        // prevView is taken only on the first held frame, so the forced view is never saved over
        // it.
        if (want && !active) {
            active = true;
            prevView = mc.field_71474_y.field_74320_O;
        }
        // The view is written every frame while the key is held, so any change made in the
        // meantime is overridden.
        if (active) {
            if (want) {
                // 2 = front view, 1 = back view
                mc.field_71474_y.field_74320_O = view.is("Front") ? 2 : 1;
            } else {
                stop();
            }
        }
    }

    private void stop() {
        active = false;
        mc.field_71474_y.field_74320_O = prevView;
    }

    // restore the camera if the module is turned off while the key is held
    @Override
    public void onDisable() { if (active) stop(); }
}
