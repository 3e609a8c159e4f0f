package com.gallanix.module.impl.render;

import com.gallanix.config.ConfigManager;
import com.gallanix.module.Category;
import com.gallanix.module.Module;

/** Glass without the white lines; toggling reloads the resources. */
public class ClearGlassModule extends Module {
    private static ClearGlassModule instance;

    /**
     * Read from the config file in the constructor, so it matches the saved state before onEnable
     * runs.
     */
    private static boolean applied = false;

    public ClearGlassModule() {
        super("Clear Glass", "Glass without the white lines (reloads textures)", Category.RENDER, 0);
        instance = this;
        // Read the saved state straight from the config file.
        applied = ConfigManager.peekEnabled("Clear Glass");
    }

    /**
     * This ignores isEnabled and reports only the state last applied.
     */
    public static boolean shouldApply() { return applied; }

    @Override public void onEnable()  { reload(true); }
    @Override public void onDisable() { reload(false); }

    private void reload(boolean on) {
        // Skips the reload when the state already matches, e.g. when enabling at startup after the
        // config already set it true.
        if (applied == on) return;
        applied = on;
        // Reload the resources, like F3+T.
        mc.func_175603_A();
    }
}
