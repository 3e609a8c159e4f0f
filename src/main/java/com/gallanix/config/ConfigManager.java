/*
 * Persists every module's state from the module manager as one JSON document and restores it at
 * startup, driven by tick from the game loop. The first tick loads the file and registers a
 * shutdown save. Later ticks call save at most once per interval, and save writes to disk only
 * when newly built text differs from lastSaved. build serialises the live modules, load applies
 * the file to them, and peekEnabled reads one flag straight from disk.
 */
package com.gallanix.config;

import com.gallanix.core.ClientCore;
import com.gallanix.hud.HudModule;
import com.gallanix.module.Module;
import com.gallanix.setting.Setting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.minecraft.client.Minecraft;

/**
 * Saves and loads every module as JSON at GallaNix/config.json in the game directory:
 * enabled state, generic settings, HUD position and any module "extra" data.
 *
 *  - Auto-saves every 5s (write-on-change) and on JVM shutdown.
 *  - Atomic write (temp file + move): even if Minecraft crashes mid-save, the previous
 *    config survives — the file is never half-written or zeroed.
 *  - On a broken config the file is renamed to config-broken-*.json and defaults are used.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final long AUTOSAVE_MS = 5000;
    /**
     * Set at the first tick before load runs, so the file is never read twice.
     */
    private static boolean loaded = false;
    /**
     * True only while load runs, which keeps isReady false during it.
     */
    private static boolean loading = false;
    /**
     * Holds the last text written or loaded. The comparison in save depends on build producing
     * identical text for identical state.
     */
    private static String lastSaved = null;
    /**
     * Starting at 0 makes the first tick after loading run a save check at once.
     */
    private static long nextCheck = 0;

    private static File file() {
        // The directory is field_71412_D of the object that func_71410_x returns. The GallaNix
        // folder is created on first use.
        File dir = new File(Minecraft.func_71410_x().field_71412_D, "GallaNix");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "config.json");
    }

    /** True once the config has finished loading. */
    public static boolean isReady() { return loaded && !loading; }

    /* game tick: first load, then auto-save whenever something changed */
    public static void tick() {
        if (!loaded) {
            loaded = true;
            loading = true;
            try {
                load();
            } finally {
                loading = false;
            }
            // Saving on JVM exit keeps changes made since the last interval.
            Runtime.getRuntime().addShutdownHook(new Thread(ConfigManager::save, "GallaNix-SaveConfig"));
            return;
        }
        long now = System.currentTimeMillis();
        // With AUTOSAVE_MS at 5000, a tick at 12000 with nextCheck at 10000 saves and moves
        // nextCheck to 17000. Ticks before 17000 do nothing.
        if (now >= nextCheck) {
            nextCheck = now + AUTOSAVE_MS;
            save();
        }
    }

    private static JsonObject build() {
        JsonObject root = new JsonObject();
        root.addProperty("version", 1);
        JsonObject mods = new JsonObject();
        // Module names are used as JSON keys, so if two modules share a name only the last one is
        // kept.
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) {
            try {
                JsonObject o = new JsonObject();
                o.addProperty("enabled", m.isEnabled());
                JsonObject settings = new JsonObject();
                for (Setting s : m.getSettings()) settings.add(s.getName(), s.toJson());
                o.add("settings", settings);
                if (m instanceof HudModule) {
                    o.addProperty("x", ((HudModule) m).getX());
                    o.addProperty("y", ((HudModule) m).getY());
                }
                JsonObject extra = m.saveExtra();
                if (extra != null) o.add("extra", extra);
                mods.add(m.getName(), o);
            } catch (Throwable t) {
                System.err.println("[GallaNix] Could not save module " + m.getName() + ": " + t);
            }
        }
        root.add("modules", mods);
        return root;
    }

    /** Saves only if the content changed. Safe from any thread (synchronized). */
    public static synchronized void save() {
        // Saving before the first load would replace a file that has not been read yet with
        // default values.
        if (!loaded || ClientCore.getInstance().getModuleManager() == null) return;
        try {
            String text = GSON.toJson(build());
            // Equal text means nothing changed, so no write happens.
            if (text.equals(lastSaved)) return;
            File f = file();
            File tmp = new File(f.getParentFile(), "config.json.tmp");
            try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                w.write(text);
            }
            // REPLACE_EXISTING overwrites the previous config. lastSaved changes only after the
            // move succeeds, so a failed write is tried again at the next interval.
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            lastSaved = text;
        } catch (Throwable t) {
            System.err.println("[GallaNix] Could not save config: " + t);
        }
    }

    /**
     * Reads a saved module's enabled flag from the file without touching live modules.
     */
    public static boolean peekEnabled(String moduleName) {
        // A missing file, an unparsable or empty file, no modules object, a module absent from the
        // file, or a non-boolean enabled value all result in false.
        try {
            try (Reader r = new InputStreamReader(new FileInputStream(file()), StandardCharsets.UTF_8)) {
                JsonObject root = GSON.fromJson(r, JsonObject.class);
                JsonObject m = root.getAsJsonObject("modules").getAsJsonObject(moduleName);
                return m != null && m.has("enabled") && m.get("enabled").getAsBoolean();
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * A file that cannot be read or parsed is renamed aside with the current millis in its name,
     * so the next save writes a fresh config.json.
     */
    private static void load() {
        File f = file();
        if (!f.exists()) {
            System.out.println("[GallaNix] No config yet, using defaults.");
            return;
        }
        JsonObject root;
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            root = GSON.fromJson(r, JsonObject.class);
        } catch (Throwable t) {
            System.err.println("[GallaNix] Config is broken, keeping a copy and using defaults: " + t);
            f.renameTo(new File(f.getParentFile(), "config-broken-" + System.currentTimeMillis() + ".json"));
            return;
        }
        // An empty file parses to null. A file with no modules object is treated as having nothing
        // to apply.
        if (root == null || !root.has("modules")) return;
        JsonObject mods = root.getAsJsonObject("modules");
        int count = 0;
        // Modules are matched by name. Entries for unknown names are ignored, and modules missing
        // from the file keep their defaults.
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) {
            JsonElement el = mods.get(m.getName());
            if (el == null || !el.isJsonObject()) continue;
            JsonObject o = el.getAsJsonObject();
            try {
                if (o.has("settings")) {
                    JsonObject so = o.getAsJsonObject("settings");
                    for (Setting s : m.getSettings()) {
                        JsonElement v = so.get(s.getName());
                        // Settings missing from the file keep their current value.
                        if (v != null) s.fromJson(v);
                    }
                }
                if (m instanceof HudModule) {
                    HudModule h = (HudModule) m;
                    if (o.has("x")) h.setX(o.get("x").getAsFloat());
                    if (o.has("y")) h.setY(o.get("y").getAsFloat());
                }
                if (o.has("extra") && o.get("extra").isJsonObject()) m.loadExtra(o.getAsJsonObject("extra"));
                // Enabled is applied last, so whatever setEnabled does runs after the settings,
                // position and extra data have been restored.
                if (o.has("enabled")) m.setEnabled(o.get("enabled").getAsBoolean());
                // Counts only modules that were applied without an exception.
                count++;
            } catch (Throwable t) {
                System.err.println("[GallaNix] Could not load module " + m.getName() + ": " + t);
            }
        }
        // The text is rebuilt from the live modules, not copied from the file. Values that came
        // from defaults therefore make the first save differ and get written, while a complete
        // file makes that save a no-op.
        lastSaved = GSON.toJson(build());
        System.out.println("[GallaNix] Config loaded (" + count + " modules).");
    }
}
