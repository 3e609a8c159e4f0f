/*
 * Supplies the label "Day" and a value such as "3  12:30", derived from the world's tick count, or
 * "-" when there is no world.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.Locale;

/** Shows the Minecraft time-of-day and day count. */
public class WorldTimeModule extends HudModule {

    public WorldTimeModule() {
        super("World Time", "Shows the Minecraft time and day", 330, 76);
    }

    @Override protected String getLabel() { return "Day"; }

    @Override
    protected String getValue() {
        if (mc.field_71441_e == null) return "-";
        long time = mc.field_71441_e.func_72820_D();
        long day = time / 24000L + 1;
        long timeOfDay = time % 24000L;
        int hours = (int) ((timeOfDay / 1000 + 6) % 24);      // 0 ticks == 06:00
        // For tick 54500: day 3, timeOfDay 6500, hours (6+6)%24 = 12, minutes 500*60/1000 = 30,
        // giving "3  12:30".
        int minutes = (int) (timeOfDay % 1000 * 60 / 1000);
        return day + "  " + String.format(Locale.US, "%02d:%02d", hours, minutes);
    }
}
