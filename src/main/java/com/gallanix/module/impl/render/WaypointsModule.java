package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.util.render.WorldRenderUtil;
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
 * Each is drawn like the death waypoint, a beam and a label with its distance, in its dimension,
 * and they are kept in the config through saveExtra / loadExtra.
 */
public class WaypointsModule extends Module {
    private final KeybindSetting addKey = new KeybindSetting("Add Key", "Adds a waypoint where you stand", Keyboard.KEY_NONE);
    private final KeybindSetting clearKey = new KeybindSetting("Clear Key", "Removes all waypoints", Keyboard.KEY_NONE);

    /** Each waypoint is {x, y, z, dimension}. */
    private final List<int[]> points = new ArrayList<>();
    private boolean addDown = false, clearDown = false;

    public WaypointsModule() {
        super("Waypoints", "Your own waypoints drawn in the world", Category.RENDER, 0);
        addSetting(addKey, clearKey);
    }

    @Override
    public void onUpdate() {
        boolean free = mc.field_71462_r == null;
        boolean a = free && addKey.getKey() > 0 && Keyboard.isKeyDown(addKey.getKey());
        boolean c = free && clearKey.getKey() > 0 && Keyboard.isKeyDown(clearKey.getKey());
        // Only the update where a key goes down acts, so holding it adds one waypoint.
        if (a && !addDown) {
            int[] p = {MathHelper.func_76128_c(mc.field_71439_g.field_70165_t),
                    MathHelper.func_76128_c(mc.field_71439_g.field_70163_u),
                    MathHelper.func_76128_c(mc.field_71439_g.field_70161_v), mc.field_71439_g.field_71093_bK};
            points.add(p);
            mc.field_71439_g.func_145747_a(new ChatComponentText("\u00A79[Combo] \u00A77Waypoint " + points.size()
                    + " added at \u00A7f" + p[0] + ", " + p[1] + ", " + p[2]));
        }
        if (c && !clearDown && !points.isEmpty()) {
            points.clear();
            mc.field_71439_g.func_145747_a(new ChatComponentText("\u00A79[Combo] \u00A77Waypoints removed"));
        }
        addDown = a;
        clearDown = c;
    }

    public List<int[]> getPoints() { return points; }

    @Override
    public void onWorldRender(float partialTicks) {
        if (mc.field_71439_g == null) return;
        double[] cam = WorldRenderUtil.camera(partialTicks);
        for (int i = 0; i < points.size(); i++) {
            int[] p = points.get(i);
            if (p[3] != mc.field_71439_g.field_71093_bK) continue;
            double x = p[0] + 0.5 - cam[0], z = p[2] + 0.5 - cam[2];
            WorldRenderUtil.begin(4f, true);
            WorldRenderUtil.line(x, 0 - cam[1], z, x, 256 - cam[1], z, 0xCC22C55E);
            WorldRenderUtil.end();
            double dist = Math.sqrt(mc.field_71439_g.func_70092_e(p[0] + 0.5, p[1], p[2] + 0.5));
            double lx = x, ly = (p[1] + 2) - cam[1], lz = z;
            double len = Math.sqrt(lx * lx + ly * ly + lz * lz);
            // Far labels are pulled in to 12 blocks on the same line of sight, so they stay readable.
            if (len > 12) {
                double k = 12 / len;
                lx *= k; ly *= k; lz *= k;
            }
            WorldRenderUtil.text("Waypoint " + (i + 1) + " (" + (int) dist + "m)", lx, ly, lz, 1f, 0xFF86EFAC);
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
