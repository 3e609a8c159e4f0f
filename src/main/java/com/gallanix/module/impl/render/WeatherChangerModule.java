package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;

/**
 * Shows clear weather, rain or thunder to you only. As with Time Changer, the world's real rain
 * and thunder strengths are put back after every render tick.
 */
public class WeatherChangerModule extends Module {
    private final ModeSetting weather = new ModeSetting(
            "Weather", "Weather you see", "Clear", "Clear", "Rain", "Thunder");

    private boolean applied = false;
    private float rain, prevRain, thunder, prevThunder;

    public WeatherChangerModule() {
        super("Weather Changer", "Clear, rain or thunder (only for you)", Category.RENDER, 0);
        addSetting(weather);
    }

    @Override
    public void onRenderTickStart() {
        if (mc.field_71441_e == null) return;
        rain = mc.field_71441_e.field_73004_o;
        prevRain = mc.field_71441_e.field_73003_n;
        thunder = mc.field_71441_e.field_73017_q;
        prevThunder = mc.field_71441_e.field_73018_p;
        float r = weather.is("Clear") ? 0f : 1f;
        float t = weather.is("Thunder") ? 1f : 0f;
        mc.field_71441_e.field_73004_o = mc.field_71441_e.field_73003_n = r;
        mc.field_71441_e.field_73017_q = mc.field_71441_e.field_73018_p = t;
        applied = true;
    }

    @Override
    public void onRenderTickEnd() { restore(); }

    @Override
    public void onDisable() { restore(); }

    private void restore() {
        if (applied && mc.field_71441_e != null) {
            mc.field_71441_e.field_73004_o = rain;
            mc.field_71441_e.field_73003_n = prevRain;
            mc.field_71441_e.field_73017_q = thunder;
            mc.field_71441_e.field_73018_p = prevThunder;
        }
        applied = false;
    }
}
