/*
 * Shows CpsCounter.getLeft, and when Show RMB is on adds CpsCounter.getRight after a bar, e.g. "8
 * | 3". Both counts are read fresh on each getValue call.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.util.CpsCounter;

public class CpsModule extends HudModule {

    private final BooleanSetting showRight =
            new BooleanSetting("Show RMB", "Also show right-click CPS", false);

    public CpsModule() {
        super("CPS", "Shows your clicks per second", 4f, 28f);
        addSetting(showRight);
    }

    @Override protected String getLabel() { return "CPS"; }

    @Override
    protected String getValue() {
        String v = String.valueOf(CpsCounter.getLeft());
        if (showRight.getValue()) v += " | " + CpsCounter.getRight();
        return v;
    }
}
