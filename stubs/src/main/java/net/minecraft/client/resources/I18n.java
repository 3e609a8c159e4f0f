package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.8.9's I18n: only the members this mod calls.
 * No language files exist here, so the en_US text of the keys the mod and the stand-in use is held in
 * a small table; any other key comes back as itself, as the game does for a missing key.
 */
public class I18n {
    private static final Map<String, String> EN_US = new HashMap<String, String>();

    static {
        String[] pairs = {
            "gui.done", "Done", "gui.cancel", "Cancel", "gui.back", "Back",
            "options.on", "ON", "options.off", "OFF",
            "options.graphics", "Graphics", "options.graphics.fancy", "Fancy", "options.graphics.fast", "Fast",
            "options.renderDistance", "Render Distance", "options.chunks", "%s chunks",
            "options.ao", "Smooth Lighting", "options.ao.off", "OFF", "options.ao.min", "Minimum",
            "options.ao.max", "Maximum",
            "options.framerateLimit", "Max Framerate", "options.framerateLimit.max", "Unlimited",
            "options.framerate", "%s fps",
            "options.viewBobbing", "View Bobbing",
            "options.guiScale", "GUI Scale", "options.guiScale.auto", "Auto", "options.guiScale.small", "Small",
            "options.guiScale.normal", "Normal", "options.guiScale.large", "Large",
            "options.gamma", "Brightness", "options.gamma.min", "Moody", "options.gamma.max", "Bright",
            "options.anaglyph", "3D Anaglyph", "options.fullscreen", "Fullscreen", "options.vsync", "Use VSync",
            "options.renderClouds", "Clouds", "options.entityShadows", "Entity Shadows",
            "options.mipmapLevels", "Mipmap Levels", "options.blockAlternatives", "Alternate Blocks",
            "options.particles", "Particles", "options.particles.all", "All",
            "options.particles.decreased", "Decreased", "options.particles.minimal", "Minimal",
            "options.vbo", "Use VBOs", "options.reducedDebugInfo", "Reduced Debug Info",
        };
        for (int i = 0; i < pairs.length; i += 2) EN_US.put(pairs[i], pairs[i + 1]);
    }

    /** format: the key's text with String.format applied to args. */
    public static String func_135052_a(String key, Object... args) {
        String text = EN_US.get(key);
        if (text == null) return key;
        try {
            return args == null || args.length == 0 ? text : String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }
}
