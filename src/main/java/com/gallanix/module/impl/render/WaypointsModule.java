package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;

/**
 * Your own waypoints: one is added at your feet on the Add key, all are removed on the Clear key.
 * Each is drawn as the death waypoint is, a beam and a label with its distance, in its dimension,
 * and they are kept in the config through saveExtra / loadExtra.
 */
public class WaypointsModule extends Module {
    private final KeybindSetting addKey = new KeybindSetting("Add Key", "Adds a waypoint where you stand", Keyboard.KEY_NONE);
    private final KeybindSetting clearKey = new KeybindSetting("Clear Key", "Removes all waypoints", Keyboard.KEY_NONE);

    /** Each waypoint is {x, y, z, dimension}. */
    private final List<int[]> points = new ArrayList<>();
    private boolean addDown = false, clearDown = false;

    public WaypointsModule() {
        super("Waypoints", "Your own waypoints drawn in the world", Category.RENDER, Keyboard.KEY_NONE);
        addSetting(addKey, clearKey);
    }

    @Override
    public void onUpdate() {
        boolean free = mc.field_71462_r == null;
        boolean addPressed = free && addKey.getKey() > 0 && Keyboard.isKeyDown(addKey.getKey());
        boolean clearPressed = free && clearKey.getKey() > 0 && Keyboard.isKeyDown(clearKey.getKey());
        // Only the update where a key goes down acts, so holding it adds one waypoint.
        if (addPressed && !addDown) {
            int[] p = {MathHelper.func_76128_c(mc.field_71439_g.field_70165_t),
                    MathHelper.func_76128_c(mc.field_71439_g.field_70163_u),
                    MathHelper.func_76128_c(mc.field_71439_g.field_70161_v), mc.field_71439_g.field_71093_bK};
            points.add(p);
            mc.field_71439_g.func_145747_a(new ChatComponentText("\u00A79[Combo] \u00A77Waypoint " + points.size()
                    + " added at \u00A7f" + p[0] + ", " + p[1] + ", " + p[2]));
        }
        if (clearPressed && !clearDown && !points.isEmpty()) {
            points.clear();
            mc.field_71439_g.func_145747_a(new ChatComponentText("\u00A79[Combo] \u00A77Waypoints removed"));
        }
        addDown = addPressed;
        clearDown = clearPressed;
    }

    @Override
    public void onWorldRender(float partialTicks) {
        if (mc.field_71439_g == null) return;
        for (int i = 0; i < points.size(); i++) {
            int[] p = points.get(i);
            if (p[3] != mc.field_71439_g.field_71093_bK) continue;
            DeathWaypointModule.draw(mc, partialTicks, p[0], p[1], p[2], "Waypoint " + (i + 1), 0xCC22C55E, 0xFF86EFAC);
        }
    }

    @Override
    public JsonObject saveExtra() {
        JsonArray list = new JsonArray();
        for (int[] p : points) {
            JsonArray a = new JsonArray();
            for (int v : p) a.add(new JsonPrimitive(v));
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("points", list);
        return o;
    }

    @Override
    public void loadExtra(JsonObject extra) {
        if (!extra.has("points") || !extra.get("points").isJsonArray()) return;
        points.clear();
        for (JsonElement e : extra.getAsJsonArray("points")) {
            // An entry that is not four numbers is skipped.
            try {
                JsonArray a = e.getAsJsonArray();
                if (a.size() == 4) points.add(new int[]{a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt(), a.get(3).getAsInt()});
            } catch (Exception ignored) {
            }
        }
    }
}
