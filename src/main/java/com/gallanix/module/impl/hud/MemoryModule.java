/*
 * Reads heap figures from Runtime in whole mebibytes. The Format setting picks used over max, used
 * alone, or used as a percent of max.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.ModeSetting;

/** Shows Minecraft's allocated memory usage. */
public class MemoryModule extends HudModule {

    private final ModeSetting format =
            new ModeSetting("Format", "How RAM is shown", "Used / Max", "Used / Max", "Used", "Percent");

    public MemoryModule() {
        super("Memory", "Shows how much RAM Minecraft is using", 80, 4);
        addSetting(format);
    }

    @Override
    protected String getLabel() {
        return "RAM";
    }

    @Override
    protected String getValue() {
        Runtime rt = Runtime.getRuntime();
        // Integer division truncates, so 1,610,612,736 bytes gives 1536.
        long max = rt.maxMemory() / 1024 / 1024;
        long used = (rt.totalMemory() - rt.freeMemory()) / 1024 / 1024;
        // Keeps the percent division away from zero when the limit is under 1 MB.
        if (max <= 0) max = 1;
        // 512 used of 2048 gives "25%"; any other mode falls through to "used / max MB".
        if (format.is("Percent")) return used * 100 / max + "%";
        if (format.is("Used")) return used + " MB";
        return used + " / " + max + " MB";
    }
}
