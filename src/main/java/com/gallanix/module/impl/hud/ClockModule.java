/*
 * Formats the current system time in a US locale with a pattern built from the 24 Hour and Seconds
 * settings.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.BooleanSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockModule extends HudModule {

    private final BooleanSetting hour24 = new BooleanSetting("24 Hour", "Use 24 hour time", true);
    private final BooleanSetting seconds = new BooleanSetting("Seconds", "Show seconds", false);

    public ClockModule() {
        super("Clock", "Shows your computer time", 180f, 4f);
        addSetting(hour24, seconds);
    }

    @Override protected String getLabel() { return "Time"; }

    @Override
    protected String getValue() {
        String pattern = hour24.getValue() ? "HH:mm" : "hh:mm";
        if (seconds.getValue()) pattern += ":ss";
        // The marker is appended last so it comes after the seconds; 12-hour time with seconds
        // gives "hh:mm:ss a", like "03:07:09 PM".
        if (!hour24.getValue()) pattern += " a";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
