/*
 * Holds field_74333_Y at 1000 while enabled, rewriting it every update, and puts back the saved
 * value on disable. The saved value is capped at 1 and is written by saveExtra only while enabled,
 * so loadExtra can bring it back after a restart.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.google.gson.JsonObject;

public class Fullbright extends Module {
    private float oldGamma = 1f;
    private boolean haveOld = false;

    public Fullbright() {
        super("Fullbright", "Maximum brightness everywhere", Category.RENDER, 0);
        // A value above 1 is clamped at construction, e.g. 1000 left from a session that ended
        // enabled becomes 1.
        if (mc.field_71474_y != null && mc.field_71474_y.field_74333_Y > 1f) mc.field_71474_y.field_74333_Y = 1f;
    }

    @Override
    public void onEnable() {
        // When haveOld is already set, oldGamma came from loadExtra and must not be replaced by
        // the current 1000.
        if (!haveOld) oldGamma = Math.min(1f, mc.field_71474_y.field_74333_Y);
        haveOld = true;
        mc.field_71474_y.field_74333_Y = 1000f;
    }

    @Override
    public void onUpdate() { mc.field_71474_y.field_74333_Y = 1000f; }

    @Override
    public void onDisable() {
        mc.field_71474_y.field_74333_Y = oldGamma;
        haveOld = false;
    }

    @Override
    public JsonObject saveExtra() {
        if (!isEnabled()) return null;
        JsonObject o = new JsonObject();
        o.addProperty("gamma", oldGamma);
        return o;
    }

    @Override
    public void loadExtra(JsonObject o) {
        // A missing key or unreadable value leaves oldGamma and haveOld unchanged.
        try { oldGamma = Math.min(1f, o.get("gamma").getAsFloat()); haveOld = true; } catch (Exception ignored) {}
    }
}
