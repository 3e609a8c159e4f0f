package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;

/**
 * Changes the time you see:
 *  - a fixed preset or exact hour,
 *  - or a time-lapse that cycles through the whole day while playing.
 * The real world time is restored after every render tick, so only your view
 * of the world is affected.
 */
public class TimeChangerModule extends Module {

    private final ModeSetting time = new ModeSetting(
            "Time", "Visual time of day", "Day", "Sunrise", "Day", "Noon", "Sunset", "Night", "Midnight", "Custom", "Cycle");

    private final NumberSetting hour = new NumberSetting(
            "Hour", "Exact hour for Custom (0 - 24)", 12.0, 0.0, 23.5, 0.5);

    private final NumberSetting cycle = new NumberSetting(
            "Cycle Minutes", "How long one full day lasts in Cycle", 5.0, 1.0, 20.0, 1.0);

    private boolean applied = false;
    private long realTime = 0;

    public TimeChangerModule() {
        super("Time Changer", "Change the time of day (only for you)", Category.RENDER, 0);
        addSetting(time, hour, cycle);
    }

    /** Ticks into a 24000-tick day for the current mode (0 = 06:00). */
    private long ticksOfDay() {
        // With 0 = 06:00 and 1000 ticks per hour: Sunrise is 05:00, Noon 12:00, Sunset 18:30,
        // Night 20:30, Midnight 00:00 and Day 07:00.
        if (time.is("Sunrise")) return 23000;
        if (time.is("Noon")) return 6000;
        if (time.is("Sunset")) return 12500;
        if (time.is("Night")) return 14500;
        if (time.is("Midnight")) return 18000;
        if (time.is("Custom")) {
            // time tick 0 = 06:00, so shift wall-clock hours to that origin
            return (long) (((hour.getValue() - 6.0 + 24.0) % 24.0) * 1000.0);
        }
        if (time.is("Cycle")) {
            // Follows the wall clock, not the world. A 5 minute cycle is a 300000 ms day, so
            // 150000 ms into it gives 12000.
            double dayMs = cycle.getValue() * 60000.0;
            return (long) (((System.currentTimeMillis() % (long) dayMs) / dayMs) * 24000.0);
        }
        return 1000; // Day
    }

    @Override
    public void onRenderTickStart() {
        if (mc.field_71441_e == null) return;
        // Saved every frame, so restore() puts back the time from before this frame's change.
        realTime = mc.field_71441_e.func_72820_D();
        // keep the real day count, replace only the time of day
        long day = realTime - Math.floorMod(realTime, 24000L);
        mc.field_71441_e.func_72877_b(day + ticksOfDay());
        applied = true;
    }

    @Override
    public void onRenderTickEnd() { restore(); }

    @Override
    public void onDisable() { restore(); }

    private void restore() {
        if (applied && mc.field_71441_e != null) mc.field_71441_e.func_72877_b(realTime);
        applied = false;
    }
}
