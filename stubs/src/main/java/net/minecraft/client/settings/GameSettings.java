/**
 * Stand-in for Minecraft 1.8.9's GameSettings: only the members this mod calls (and the video options
 * its menu shows), with the game's defaults. The values are kept in {@code <gameDir>/options.txt}
 * as {@code name:value} lines: read when created, written by saveOptions.
 */
package net.minecraft.client.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.Display;

public class GameSettings {
    /** keyBindForward / Left / Back / Right / Jump / Sneak / Sprint (LWJGL key codes). */
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29);
    /** keyBindAttack / keyBindUseItem: left and right mouse button. */
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100);
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99);
    /** keyBindChat / keyBindPlayerList. */
    public KeyBinding field_74310_D = new KeyBinding("key.chat", 20);
    public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15);

    /** hideGUI (F1) */
    public boolean field_74319_N = false;
    /** thirdPersonView: 0 first person, 1 behind, 2 in front */
    public int field_74320_O = 0;
    /** showDebugInfo (F3) */
    public boolean field_74330_P = false;
    /** gammaSetting (brightness) */
    public float field_74333_Y = 0.0F;
    /** guiScale: 0 auto, 1 small, 2 normal, 3 large */
    public int field_74335_Z = 0;
    /** viewBobbing */
    public boolean field_74336_f = true;
    /** anaglyph */
    public boolean field_74337_g = false;
    /** limitFramerate: 10..260, 260 = unlimited */
    public int field_74350_i = 120;
    /** heldItemTooltips */
    public boolean field_92117_D = true;
    /** fancyGraphics */
    public boolean field_74347_j = true;
    /** ambientOcclusion: 0 off, 1 minimum, 2 maximum */
    public int field_74348_k = 2;
    /** particleSetting: 0 all, 1 decreased, 2 minimal */
    public int field_74362_aa = 0;
    /** entityShadows */
    public boolean field_181151_V = true;
    /** enableVsync */
    public boolean field_74352_v = true;
    /** renderDistanceChunks */
    public int field_151451_c = 12;
    /** clouds: 0 off, 1 fast, 2 fancy */
    public int field_74345_l = 2;
    /** fullScreen */
    public boolean field_74353_u = false;
    /** mipmapLevels: 0..4 */
    public int field_151442_I = 4;
    /** useVbo */
    public boolean field_178881_t = false;
    /** allowBlockAlternatives */
    public boolean field_178880_u = true;
    /** reducedDebugInfo */
    public boolean field_178879_v = false;
    /** fovSetting, in degrees */
    public float field_74334_X = 70.0F;

    private final File optionsFile;

    public GameSettings(File gameDir) {
        this.optionsFile = new File(gameDir, "options.txt");
        loadOptions();
    }

    private KeyBinding[] keys() {
        return new KeyBinding[] {field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A,
                field_74311_E, field_151444_V, field_74312_F, field_74313_G, field_74310_D, field_74321_H};
    }

    /** getKeyBinding: the button text of an option, e.g. "Graphics: Fancy". */
    public String func_74297_c(Options opt) {
        String s = I18n.func_135052_a(opt.key) + ": ";
        switch (opt) {
            case RENDER_DISTANCE:
                return s + I18n.func_135052_a("options.chunks", field_151451_c);
            case FRAMERATE_LIMIT:
                return s + (field_74350_i >= (int) opt.max ? I18n.func_135052_a("options.framerateLimit.max")
                        : I18n.func_135052_a("options.framerate", field_74350_i));
            case GAMMA:
                if (field_74333_Y <= 0.0F) return s + I18n.func_135052_a("options.gamma.min");
                if (field_74333_Y >= 1.0F) return s + I18n.func_135052_a("options.gamma.max");
                return s + "+" + (int) (field_74333_Y * 100.0F) + "%";
            case MIPMAP_LEVELS:
                return s + (field_151442_I == 0 ? I18n.func_135052_a("options.off") : String.valueOf(field_151442_I));
            case GRAPHICS:
                return s + I18n.func_135052_a(field_74347_j ? "options.graphics.fancy" : "options.graphics.fast");
            case AMBIENT_OCCLUSION:
                return s + I18n.func_135052_a(new String[] {"options.ao.off", "options.ao.min", "options.ao.max"}[field_74348_k]);
            case GUI_SCALE:
                return s + I18n.func_135052_a(new String[] {"options.guiScale.auto", "options.guiScale.small",
                        "options.guiScale.normal", "options.guiScale.large"}[field_74335_Z & 3]);
            case PARTICLES:
                return s + I18n.func_135052_a(new String[] {"options.particles.all", "options.particles.decreased",
                        "options.particles.minimal"}[field_74362_aa]);
            case RENDER_CLOUDS:
                return s + I18n.func_135052_a(new String[] {"options.off", "options.graphics.fast",
                        "options.graphics.fancy"}[field_74345_l]);
            default:
                return s + I18n.func_135052_a(flag(opt) ? "options.on" : "options.off");
        }
    }

    private boolean flag(Options opt) {
        switch (opt) {
            case VIEW_BOBBING: return field_74336_f;
            case ANAGLYPH: return field_74337_g;
            case USE_FULLSCREEN: return field_74353_u;
            case ENABLE_VSYNC: return field_74352_v;
            case ENTITY_SHADOWS: return field_181151_V;
            case BLOCK_ALTERNATIVES: return field_178880_u;
            case USE_VBO: return field_178881_t;
            case REDUCED_DEBUG_INFO: return field_178879_v;
            default: return false;
        }
    }

    /** setOptionValue: advances a cycling option by increment (a flag flips). */
    public void func_74306_a(Options opt, int increment) {
        // Nothing is written to disk here, unlike the game, which saves options.txt at the end of
        // every setOptionValue call. A change made through this method lasts across restarts only
        // once func_74303_b runs.
        switch (opt) {
            case GRAPHICS: field_74347_j = !field_74347_j; reloadRenderers(); break;
            case AMBIENT_OCCLUSION: field_74348_k = (field_74348_k + increment) % 3; reloadRenderers(); break;
            case GUI_SCALE: field_74335_Z = (field_74335_Z + increment) & 3; break;
            case PARTICLES: field_74362_aa = (field_74362_aa + increment) % 3; break;
            case RENDER_CLOUDS: field_74345_l = (field_74345_l + increment) % 3; break;
            case VIEW_BOBBING: field_74336_f = !field_74336_f; break;
            case ANAGLYPH: field_74337_g = !field_74337_g; break;
            // Only the field flips here. The game also switches the window into or out of full
            // screen when the window's state differs from the new value.
            case USE_FULLSCREEN: field_74353_u = !field_74353_u; break;
            case ENABLE_VSYNC: field_74352_v = !field_74352_v; Display.setVSyncEnabled(field_74352_v); break;
            case ENTITY_SHADOWS: field_181151_V = !field_181151_V; break;
            case BLOCK_ALTERNATIVES: field_178880_u = !field_178880_u; reloadRenderers(); break;
            case USE_VBO: field_178881_t = !field_178881_t; reloadRenderers(); break;
            case REDUCED_DEBUG_INFO: field_178879_v = !field_178879_v; break;
            default: break;
        }
    }

    private static void reloadRenderers() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71438_f != null) mc.field_71438_f.func_72712_a();
    }

    /** setOptionFloatValue: sets a slider option to a value in its own range. */
    public void func_74304_a(Options opt, float value) {
        switch (opt) {
            case RENDER_DISTANCE: field_151451_c = (int) value; break;
            case FRAMERATE_LIMIT: field_74350_i = (int) value; break;
            case GAMMA: field_74333_Y = value; break;
            // Only the level is stored here. In the game, a changed mipmap level also rebuilds the
            // block texture atlas and schedules a resource reload.
            case MIPMAP_LEVELS: field_151442_I = (int) value; break;
            default: break;
        }
    }

    /** saveOptions: writes options.txt. */
    public void func_74303_b() {
        try {
            File dir = optionsFile.getParentFile();
            if (dir != null) dir.mkdirs();
            PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(optionsFile), Charset.forName("UTF-8")));
            try {
                w.println("gamma:" + field_74333_Y);
                w.println("fov:" + field_74334_X);
                w.println("renderDistance:" + field_151451_c);
                w.println("guiScale:" + field_74335_Z);
                w.println("particles:" + field_74362_aa);
                w.println("bobView:" + field_74336_f);
                w.println("anaglyph3d:" + field_74337_g);
                w.println("maxFps:" + field_74350_i);
                w.println("fancyGraphics:" + field_74347_j);
                w.println("ao:" + field_74348_k);
                w.println("renderClouds:" + field_74345_l);
                w.println("fullscreen:" + field_74353_u);
                w.println("enableVsync:" + field_74352_v);
                w.println("useVbo:" + field_178881_t);
                w.println("allowBlockAlternatives:" + field_178880_u);
                w.println("reducedDebugInfo:" + field_178879_v);
                w.println("heldItemTooltips:" + field_92117_D);
                w.println("entityShadows:" + field_181151_V);
                w.println("mipmapLevels:" + field_151442_I);
                for (KeyBinding kb : keys()) w.println("key_" + kb.func_151464_g() + ":" + kb.func_151463_i());
            } finally {
                w.close();
            }
        } catch (IOException e) {
            System.err.println("Failed to save options: " + e);
        }
    }

    private void loadOptions() {
        if (!optionsFile.isFile()) return;
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(optionsFile), Charset.forName("UTF-8")));
            try {
                String line;
                while ((line = r.readLine()) != null) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    try {
                        load(line.substring(0, colon), line.substring(colon + 1).trim());
                    } catch (NumberFormatException e) {
                        System.err.println("Skipping bad option: " + line);
                    }
                }
            } finally {
                r.close();
            }
        } catch (IOException e) {
            System.err.println("Failed to load options: " + e);
        }
    }

    private void load(String key, String v) {
        if ("gamma".equals(key)) field_74333_Y = Float.parseFloat(v);
        else if ("fov".equals(key)) field_74334_X = Float.parseFloat(v);
        else if ("renderDistance".equals(key)) field_151451_c = Integer.parseInt(v);
        else if ("guiScale".equals(key)) field_74335_Z = Integer.parseInt(v) & 3;
        else if ("particles".equals(key)) field_74362_aa = Math.floorMod(Integer.parseInt(v), 3);
        else if ("bobView".equals(key)) field_74336_f = "true".equals(v);
        else if ("anaglyph3d".equals(key)) field_74337_g = "true".equals(v);
        else if ("maxFps".equals(key)) field_74350_i = Integer.parseInt(v);
        else if ("fancyGraphics".equals(key)) field_74347_j = "true".equals(v);
        else if ("ao".equals(key)) field_74348_k = Math.floorMod(Integer.parseInt(v), 3);
        else if ("renderClouds".equals(key)) field_74345_l = Math.floorMod(Integer.parseInt(v), 3);
        else if ("fullscreen".equals(key)) field_74353_u = "true".equals(v);
        else if ("enableVsync".equals(key)) field_74352_v = "true".equals(v);
        else if ("useVbo".equals(key)) field_178881_t = "true".equals(v);
        else if ("allowBlockAlternatives".equals(key)) field_178880_u = "true".equals(v);
        else if ("reducedDebugInfo".equals(key)) field_178879_v = "true".equals(v);
        else if ("heldItemTooltips".equals(key)) field_92117_D = "true".equals(v);
        else if ("entityShadows".equals(key)) field_181151_V = "true".equals(v);
        else if ("mipmapLevels".equals(key)) field_151442_I = Integer.parseInt(v);
        else if (key.startsWith("key_")) {
            for (KeyBinding kb : keys()) {
                if (key.equals("key_" + kb.func_151464_g())) kb.func_151462_b(Integer.parseInt(v));
            }
        }
    }

    /** Stand-in for GameSettings.Options: the video options the mod's menu shows. */
    public enum Options {
        GRAPHICS("options.graphics"),
        RENDER_DISTANCE("options.renderDistance", 2.0F, 16.0F, 1.0F),
        AMBIENT_OCCLUSION("options.ao"),
        FRAMERATE_LIMIT("options.framerateLimit", 10.0F, 260.0F, 10.0F),
        VIEW_BOBBING("options.viewBobbing"),
        GUI_SCALE("options.guiScale"),
        GAMMA("options.gamma", 0.0F, 1.0F, 0.0F),
        ANAGLYPH("options.anaglyph"),
        USE_FULLSCREEN("options.fullscreen"),
        ENABLE_VSYNC("options.vsync"),
        RENDER_CLOUDS("options.renderClouds"),
        ENTITY_SHADOWS("options.entityShadows"),
        MIPMAP_LEVELS("options.mipmapLevels", 0.0F, 4.0F, 1.0F),
        BLOCK_ALTERNATIVES("options.blockAlternatives"),
        PARTICLES("options.particles"),
        USE_VBO("options.vbo"),
        REDUCED_DEBUG_INFO("options.reducedDebugInfo");

        final String key;
        private final boolean slider;
        final float min;
        final float max;
        private final float step;

        /** A cycling or ON/OFF option. */
        Options(String key) {
            this(key, false, 0.0F, 1.0F, 0.0F);
        }

        /** A slider from min to max in steps of step (0 = no steps). */
        Options(String key, float min, float max, float step) {
            this(key, true, min, max, step);
        }

        private Options(String key, boolean slider, float min, float max, float step) {
            this.key = key;
            this.slider = slider;
            this.min = min;
            this.max = max;
            this.step = step;
        }

        /** getEnumFloat: true for a slider option. */
        public boolean func_74380_a() {
            return slider;
        }

        /** denormalizeValue: a slider position 0..1 to the option's value, snapped to its step. */
        public float func_148262_d(float position) {
            float v = min + (max - min) * Math.max(0.0F, Math.min(1.0F, position));
            if (step > 0.0F) v = step * Math.round(v / step);
            return Math.max(min, Math.min(max, v));
        }
    }
}
