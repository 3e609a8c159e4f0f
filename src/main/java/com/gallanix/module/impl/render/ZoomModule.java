package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.NumberSetting;

import org.lwjgl.input.Keyboard;

/**
 * Zooms while a key is held, like OptiFine. The field of view is narrowed only between
 * onRenderTickStart and onRenderTickEnd, so the real setting is back after every frame.
 */
public class ZoomModule extends Module {
    private final KeybindSetting zoomKey = new KeybindSetting("Zoom Key", "Hold this key to zoom", Keyboard.KEY_C);
    private final NumberSetting factor = new NumberSetting("Zoom", "How many times closer", 4.0, 2.0, 10.0, 0.5);

    private boolean applied = false;
    private float realFov;

    public ZoomModule() {
        super("Zoom", "Zoom while a key set in the panel is held", Category.RENDER, Keyboard.KEY_NONE);
        addSetting(zoomKey, factor);
    }

    @Override
    public void onRenderTickStart() {
        // An unbound key or an open screen counts as not held.
        if (mc.field_71439_g == null || mc.field_71462_r != null || zoomKey.getKey() <= 0
                || !Keyboard.isKeyDown(zoomKey.getKey())) return;
        realFov = mc.field_71474_y.field_74334_X;
        mc.field_71474_y.field_74334_X = realFov / factor.getFloat();
        applied = true;
    }

    @Override
    public void onRenderTickEnd() { restore(); }

    @Override
    public void onDisable() { restore(); }

    private void restore() {
        if (applied) mc.field_71474_y.field_74334_X = realFov;
        applied = false;
    }
}
