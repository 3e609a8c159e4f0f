/*
 * While enabled, forces a set of game settings to low-cost values, and restores the saved values
 * when disabled. onEnable captures the originals unless some are already held, and apply writes
 * the boosted values. apply triggers a renderer reload only when a setting that needs one has
 * changed, and onUpdate reapplies it every 20 updates. saveExtra and loadExtra persist the
 * originals while the module is active, so after a restart with it still on, disabling can still
 * restore them.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.google.gson.JsonObject;

import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** FPS Boost — drops the most expensive graphics settings while it's enabled.
 * The options revert when you turn it off. */
public class FpsBoostModule extends Module {

    /**
     * Values to restore on disable; valid only while haveOriginals is true.
     */
    private boolean origFancy, origShadows, origVsync;
    private int origAO, origParticles, origFps;
    private int tick = 0;
    private boolean haveOriginals = false;

    public FpsBoostModule() {
        super("FPS Boost", "Raises your FPS while enabled", Category.MISC, Keyboard.KEY_NONE);
    }

    @Override
    public void onEnable() {
        GameSettings gs = mc.field_71474_y;
        // When loadExtra has already supplied originals, capture is skipped; otherwise the boosted
        // values left in the settings would be saved as the originals.
        if (!haveOriginals) {
            origFancy = gs.field_74347_j;
            origAO = gs.field_74348_k;
            origParticles = gs.field_74362_aa;
            origShadows = gs.field_181151_V;
            origFps = gs.field_74350_i;
            origVsync = gs.field_74352_v;
        }
        haveOriginals = true;
        tick = 0;
        apply();
    }

    @Override
    public void onUpdate() {
        if (++tick % 20 == 0) apply(); // keep pushing it in case something re-enables it
    }

    @Override
    public void onDisable() {
        GameSettings gs = mc.field_71474_y;
        boolean reload = false;
        // Only these two changes need a renderer reload; the three below are plain assignments.
        if (gs.field_74347_j != origFancy) { gs.field_74347_j = origFancy; reload = true; }
        if (gs.field_74348_k != origAO) { gs.field_74348_k = origAO; reload = true; }
        gs.field_74362_aa = origParticles;
        gs.field_181151_V = origShadows;
        gs.field_74350_i = origFps;
        // VSync is pushed to the display as well, and only when it actually differs.
        if (gs.field_74352_v != origVsync) {
            gs.field_74352_v = origVsync;
            Display.setVSyncEnabled(origVsync);
        }
        if (reload && mc.field_71438_f != null) mc.field_71438_f.func_72712_a();
        // Cleared so the next enable captures fresh originals.
        haveOriginals = false;
    }

    /** Saves the pre-boost settings while the boost is active. */
    @Override
    public JsonObject saveExtra() {
        // Returns null when disabled or when nothing was captured, so no extra data is saved.
        if (!isEnabled() || !haveOriginals) return null;
        JsonObject o = new JsonObject();
        o.addProperty("fancy", origFancy);
        o.addProperty("ao", origAO);
        o.addProperty("particles", origParticles);
        o.addProperty("shadows", origShadows);
        o.addProperty("fps", origFps);
        o.addProperty("vsync", origVsync);
        return o;
    }

    @Override
    public void loadExtra(JsonObject data) {
        try {
            origFancy = data.get("fancy").getAsBoolean();
            origAO = data.get("ao").getAsInt();
            origParticles = data.get("particles").getAsInt();
            origShadows = data.get("shadows").getAsBoolean();
            origFps = data.get("fps").getAsInt();
            origVsync = data.get("vsync").getAsBoolean();
            // The flag is set only after all six reads. A missing key or wrong type throws,
            // leaving haveOriginals as it was, although fields read before the failure keep their
            // new values.
            haveOriginals = true;
        } catch (Exception ignored) { }
    }

    private void apply() {
        GameSettings gs = mc.field_71474_y;
        boolean reload = false;
        // Reloads only when fancy graphics or the AO value actually changes, so the periodic
        // reapply costs nothing once settled.
        if (gs.field_74347_j) { gs.field_74347_j = false; reload = true; }
        if (gs.field_74348_k != 0) { gs.field_74348_k = 0; reload = true; }
        gs.field_74362_aa = 2;          // minimal
        gs.field_181151_V = false;        // shadows off
        gs.field_74350_i = 260;          // effectively unlimited
        // VSync is turned off on the display too, not only in the settings.
        if (gs.field_74352_v) { gs.field_74352_v = false; Display.setVSyncEnabled(false); }
        if (reload && mc.field_71438_f != null) mc.field_71438_f.func_72712_a();
    }
}
