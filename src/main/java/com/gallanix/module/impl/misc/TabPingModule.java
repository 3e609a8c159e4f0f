package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

/** Shows ping as numbers in the tab list; other code checks {@link #isActive()}. */
public class TabPingModule extends Module {

    /**
     * Set by the constructor; the last instance constructed is the one isActive() checks.
     */
    private static TabPingModule instance;

    public TabPingModule() {
        super("Tab Ping Numbers", "Shows ping as numbers in the tab list", Category.MISC, 0);
        instance = this;
    }

    public static boolean isActive() { return instance != null && instance.isEnabled(); }
}
