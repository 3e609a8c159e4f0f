/*
 * Shows the time elapsed since the module object was created, formatted as hours, minutes and
 * seconds.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

public class SessionModule extends HudModule {

    /**
     * Set when the object is constructed, not when it is enabled, so enabling later does not reset
     * it.
     */
    private final long start = System.currentTimeMillis();

    public SessionModule() {
        super("Session", "Shows how long you have been playing", 330, 148);
    }

    @Override
    protected String getLabel() {
        return "Session";
    }

    @Override
    protected String getValue() {
        long seconds = (System.currentTimeMillis() - start) / 1000;
        // 3725 seconds print as 01:02:05; hours never wrap, so 100 hours print as 100.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
