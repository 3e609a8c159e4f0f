package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

/**
 * Removes the camera shake when you take damage by holding the player's
 * hurt time at 0 during the render tick and restoring it afterwards.
 */
public class NoHurtCamModule extends Module {

    private int saved = 0;
    private boolean applied = false;

    public NoHurtCamModule() {
        super("No Hurt Cam", "Removes the camera shake when you get hit", Category.RENDER, 0);
    }

    @Override
    public void onRenderTickStart() {
        if (mc.field_71439_g == null) return;
        saved = mc.field_71439_g.field_70737_aN;
        mc.field_71439_g.field_70737_aN = 0;
        // Lets restore() tell a taken value from one skipped because field_71439_g was null.
        applied = true;
    }

    @Override
    public void onRenderTickEnd() { restore(); }

    @Override
    public void onDisable() { restore(); }

    /**
     * Also runs on disable, so turning the module off mid-frame still puts the saved value back.
     */
    private void restore() {
        if (applied && mc.field_71439_g != null) mc.field_71439_g.field_70737_aN = saved;
        applied = false;
    }
}
