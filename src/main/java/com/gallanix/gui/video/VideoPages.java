/*
 * Builds the entry lists for the video settings screen and its sub-pages, mixing vanilla
 * GameSettings options, BooleanSettings of the VideoSettingsModule, client modules and one-shot
 * actions. open wraps the top-level list from main() in a VideoSettingsScreen. The page entries in
 * that list hold method references, so a sub-page list is built only when its button is clicked,
 * with new VideoEntry objects each time. VideoSettingsScreen places entries two per row, so list
 * position decides column and row, and a null element leaves an empty slot. Both All ON / All OFF
 * pairs go through setAll.
 */
package com.gallanix.gui.video;

import com.gallanix.module.impl.hud.FpsGraphModule;
import com.gallanix.module.impl.hud.FpsModule;
import com.gallanix.module.impl.misc.BackgroundFpsModule;
import com.gallanix.module.impl.misc.FpsBoostModule;
import com.gallanix.module.impl.render.ChunkBordersModule;
import com.gallanix.module.impl.render.ClearGlassModule;
import com.gallanix.module.impl.render.ColorSaturationModule;
import com.gallanix.module.impl.render.EnchantGlintModule;
import com.gallanix.module.impl.render.FovChangerModule;
import com.gallanix.module.impl.render.Fullbright;
import com.gallanix.module.impl.render.ItemPhysicsModule;
import com.gallanix.module.impl.render.LowFireModule;
import com.gallanix.module.impl.render.MotionBlurModule;
import com.gallanix.module.impl.render.NoFogModule;
import com.gallanix.module.impl.render.NoHurtCamModule;
import com.gallanix.module.impl.render.NoPumpkinModule;
import com.gallanix.module.impl.render.OldAnimationsModule;
import com.gallanix.module.impl.render.SkyChangerModule;
import com.gallanix.module.impl.render.TimeChangerModule;
import com.gallanix.module.impl.render.VideoSettingsModule;
import com.gallanix.module.impl.render.WeatherChangerModule;
import com.gallanix.module.impl.render.ZoomModule;
import com.gallanix.setting.BooleanSetting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

/**
 * Builds the pages of the video settings. Sub-pages are built fresh on every
 * open, so the button labels reflect the current values. Every entry toggles
 * the real setting or module.
 */
public final class VideoPages {

    /**
     * No instances; every member is static.
     */
    private VideoPages() {
    }

    /** Opens the video settings; "Done"/Esc returns to the given parent. */
    public static GuiScreen open(GuiScreen parent) {
        // Only the top-level list is built here; sub-page lists are built later, on each click of
        // their page button.
        return new VideoSettingsScreen(parent, "Video Settings", main());
    }

    /**
     * Each call goes through VideoSettingsModule.get(), so pages whose lambdas need the module
     * keep the result in a local instead.
     */
    private static VideoSettingsModule v() {
        return VideoSettingsModule.get();
    }

    // ------------------------------------------------------------- pages

    private static List<VideoEntry> main() {
        // Even indices go to the left column and odd ones to the right, so the ten vanilla options
        // fill rows 0 to 4 and the six page buttons fill rows 5 to 7.
        List<VideoEntry> l = new ArrayList<>();
        l.add(VideoEntry.option(GameSettings.Options.GRAPHICS,
                "Fast = more FPS. Fancy = nicer leaves, water and clouds."));
        l.add(VideoEntry.option(GameSettings.Options.RENDER_DISTANCE,
                "How far you can see (in chunks). Lower = more FPS."));
        l.add(VideoEntry.option(GameSettings.Options.AMBIENT_OCCLUSION,
                "Smooth Lighting: soft shadows in corners. OFF = more FPS."));
        l.add(VideoEntry.option(GameSettings.Options.FRAMERATE_LIMIT,
                "Highest FPS. Unlimited = as fast as your PC can go."));
        l.add(VideoEntry.option(GameSettings.Options.VIEW_BOBBING,
                "The camera moves up and down while you walk."));
        l.add(VideoEntry.option(GameSettings.Options.GUI_SCALE,
                "Size of the menus and the HUD."));
        l.add(VideoEntry.option(GameSettings.Options.GAMMA,
                "Brightness of dark places."));
        l.add(VideoEntry.option(GameSettings.Options.ANAGLYPH,
                "3D mode for red / cyan glasses."));
        l.add(VideoEntry.option(GameSettings.Options.USE_FULLSCREEN,
                "Play in full screen (same as F11)."));
        l.add(VideoEntry.option(GameSettings.Options.ENABLE_VSYNC,
                "Locks FPS to your monitor: no tearing, but can add input delay."));
        // The method reference is passed as a Supplier rather than called, so details() runs again
        // on every open and its labels start from the current values.
        l.add(VideoEntry.page("Details", VideoPages::details,
                "Sky, fog, clouds, rain, vignette, shadows, overlays."));
        l.add(VideoEntry.page("Quality", VideoPages::quality,
                "Mipmaps, clear glass, custom sky, fullbright, colors."));
        l.add(VideoEntry.page("Animations", VideoPages::animations,
                "Turn moving textures (water, lava, fire, portal) ON / OFF."));
        l.add(VideoEntry.page("Particles", VideoPages::particles,
                "Choose which particles you see."));
        l.add(VideoEntry.page("Performance", VideoPages::performance,
                "Options that give you more FPS."));
        l.add(VideoEntry.page("Other", VideoPages::other,
                "FPS counter, lagometer, time, weather, zoom..."));
        return l;
    }

    private static List<VideoEntry> details() {
        List<VideoEntry> l = new ArrayList<>();
        l.add(VideoEntry.option(GameSettings.Options.RENDER_CLOUDS,
                "Fancy = 3D clouds, Fast = flat clouds, OFF = no clouds (more FPS)."));
        l.add(VideoEntry.toggle("Sky", v().sky,
                "OFF = no sky, sun, moon or stars (more FPS). Custom Sky still works."));
        // Inverted, so the button reads ON while NoFogModule is disabled, meaning fog is shown; a
        // click still toggles the module. If the module manager has no such module, the entry
        // becomes a disabled "Fog: -" button.
        l.add(VideoEntry.module("Fog", NoFogModule.class, true,
                "Distance fog. OFF = see clearly up to your render distance."));
        l.add(VideoEntry.toggle("Rain & Snow", v().rainSnow,
                "OFF = no falling rain and snow (more FPS). Only for you."));
        l.add(VideoEntry.toggle("Vignette", v().vignette,
                "Dark corners of the screen (only drawn with Fancy graphics)."));
        l.add(VideoEntry.option(GameSettings.Options.ENTITY_SHADOWS,
                "Small round shadows under mobs and players."));
        // This vanilla field has no BooleanSetting or module behind it, so the getter and the flip
        // read GameSettings directly on every call.
        l.add(VideoEntry.flag("Held Item Tooltips",
                () -> Minecraft.func_71410_x().field_71474_y.field_92117_D,
                () -> {
                    // The flip negates the field in place, so each click switches it whatever its
                    // current value.
                    Minecraft mc = Minecraft.func_71410_x();
                    mc.field_71474_y.field_92117_D = !mc.field_71474_y.field_92117_D;
                },
                "Name of the item above the hotbar when you switch items."));
        // Inverted like Fog: ON means the LowFireModule is off and the overlay is drawn.
        l.add(VideoEntry.module("Fire Overlay", LowFireModule.class, true,
                "The big fire picture when you burn. OFF = clear view."));
        l.add(VideoEntry.module("Hurt Camera", NoHurtCamModule.class, true,
                "The camera shakes when you get hit."));
        l.add(VideoEntry.module("Pumpkin Overlay", NoPumpkinModule.class, true,
                "The pumpkin picture when you wear a pumpkin."));
        return l;
    }

    private static List<VideoEntry> quality() {
        List<VideoEntry> l = new ArrayList<>();
        l.add(VideoEntry.option(GameSettings.Options.MIPMAP_LEVELS,
                "Smoother far away textures. OFF = more FPS."));
        l.add(VideoEntry.option(GameSettings.Options.BLOCK_ALTERNATIVES,
                "Random rotated textures on some blocks (grass, stone...)."));
        // Not inverted, so ON simply means the module is enabled.
        l.add(VideoEntry.module("Clear Glass", ClearGlassModule.class, false,
                "Glass without the white lines (reloads textures)."));
        l.add(VideoEntry.module("Custom Sky", SkyChangerModule.class, false,
                "Beautiful skyboxes (choose one in the Right Shift panel)."));
        l.add(VideoEntry.module("Fullbright", Fullbright.class, false,
                "Everything is bright, even at night and in caves."));
        l.add(VideoEntry.module("Custom Glint",
                EnchantGlintModule.class, false,
                "Your own enchant glint color (set it in the panel)."));
        l.add(VideoEntry.module("Saturation",
                ColorSaturationModule.class, false,
                "More or less colorful picture (set it in the panel)."));
        l.add(VideoEntry.module("Motion Blur",
                MotionBlurModule.class, false,
                "Smooth blur when you turn the camera (1-100% in the panel)."));
        l.add(VideoEntry.module("Item Physics", ItemPhysicsModule.class,
                false, "Dropped items lie flat on the ground."));
        return l;
    }

    private static List<VideoEntry> animations() {
        // Kept in a local so the All ON / All OFF lambdas below capture this module's array.
        VideoSettingsModule v = v();
        List<VideoEntry> l = new ArrayList<>();
        // The loop reads info[i] for each animation setting, so this array must have at least as
        // many elements as v.animations and follow the same order.
        String[] info = {
                "Moving water. OFF = still water (more FPS).",
                "Moving lava. OFF = still lava (more FPS).",
                "Moving fire. OFF = still fire (more FPS).",
                "Moving nether portal. OFF = still portal.",
                "Every other moving texture "
                        + "(clock, compass, sea lantern, resource pack animations...)."
        };
        for (int i = 0; i < v.animations.length; i++) {
            BooleanSetting s = v.animations[i];
            // The prefix is dropped from the label, e.g. "Animated Water" becomes "Water".
            l.add(VideoEntry.toggle(
                    s.getName().replace("Animated ", ""), s, info[i]));
        }
        l.add(VideoEntry.option(GameSettings.Options.PARTICLES,
                "How many particles: All, Decreased or Minimal."));
        l.add(VideoEntry.module("1.7 Animations", OldAnimationsModule.class, false,
                "Old 1.7 block hitting and swing animations."));
        // VideoSettingsScreen skips null entries when creating buttons but still counts them for
        // placement. With five animation settings plus Particles and 1.7 Animations, seven entries
        // come first; the spacer takes index 7, so All ON lands at index 8 (left column) and All
        // OFF at index 9 beside it.
        l.add(null); // empty spacer
        l.add(VideoEntry.action("All ON",
                () -> setAll(v.animations, true),
                "Turn every animated texture ON."));
        l.add(VideoEntry.action("All OFF",
                () -> setAll(v.animations, false),
                "Turn every animated texture OFF (more FPS)."));
        return l;
    }

    private static List<VideoEntry> particles() {
        VideoSettingsModule v = v();
        // Copied into an array because setAll takes one; the lambdas capture the groups as they
        // are when this page is built.
        BooleanSetting[] groups =
                v.particleGroups.toArray(new BooleanSetting[0]);
        List<VideoEntry> l = new ArrayList<>();
        l.add(VideoEntry.option(GameSettings.Options.PARTICLES,
                "How many particles: All, Decreased or Minimal."));
        for (BooleanSetting s : groups) {
            // The " Particles" suffix is removed from the label and a period is added to the
            // setting's description for the tooltip.
            l.add(VideoEntry.toggle(s.getName().replace(" Particles", ""), s,
                    s.getDescription() + "."));
        }
        // One vanilla option plus n groups gives n + 1 entries; an odd count would put All ON in
        // the right column. E.g. four groups give five entries, so the spacer takes index 5 and
        // the pair sits at indices 6 and 7.
        if (l.size() % 2 == 1) {
            l.add(null); // keep the All ON / All OFF pair on its own row
        }
        l.add(VideoEntry.action("All ON",
                () -> setAll(groups, true), "Show every particle type."));
        l.add(VideoEntry.action("All OFF",
                () -> setAll(groups, false),
                "Hide all these particle types (more FPS)."));
        return l;
    }

    private static List<VideoEntry> performance() {
        List<VideoEntry> l = new ArrayList<>();
        // Render distance, framerate limit and entity shadows repeat options from other pages;
        // each entry is its own object bound to the same GameSettings option, so a change made in
        // one place shows in the other.
        l.add(VideoEntry.option(GameSettings.Options.USE_VBO,
                "Faster chunk drawing on most PCs. ON = more FPS."));
        // Like every module entry, this resolves the module when the page is built; a missing
        // module yields a disabled button.
        l.add(VideoEntry.module("FPS Boost", FpsBoostModule.class, false,
                "Lowers heavy options while ON and gives them back when OFF."));
        l.add(VideoEntry.module("Unfocused FPS",
                BackgroundFpsModule.class, false,
                "Low FPS while the game is in the background."));
        l.add(VideoEntry.option(GameSettings.Options.RENDER_DISTANCE,
                "How far you can see (in chunks). Lower = more FPS."));
        l.add(VideoEntry.option(GameSettings.Options.FRAMERATE_LIMIT,
                "Highest FPS. Unlimited = as fast as your PC can go."));
        l.add(VideoEntry.option(GameSettings.Options.ENTITY_SHADOWS,
                "Small round shadows under mobs and players. OFF = more FPS."));
        return l;
    }

    private static List<VideoEntry> other() {
        List<VideoEntry> l = new ArrayList<>();
        // No module entry on this page is inverted, so ON means the module is enabled.
        l.add(VideoEntry.module("Show FPS", FpsModule.class, false,
                "FPS counter on the HUD."));
        l.add(VideoEntry.module("Lagometer", FpsGraphModule.class, false,
                "FPS graph on the HUD."));
        l.add(VideoEntry.module("Time Changer",
                TimeChangerModule.class, false,
                "Choose your own time of day (only for you)."));
        l.add(VideoEntry.module("Weather Changer",
                WeatherChangerModule.class, false,
                "Clear, rain or thunder (only for you)."));
        l.add(VideoEntry.module("Zoom", ZoomModule.class, false,
                "Zoom key like OptiFine (set the key in the panel)."));
        l.add(VideoEntry.module("FOV Changer", FovChangerModule.class, false,
                "Custom field of view."));
        l.add(VideoEntry.module("Chunk Borders", ChunkBordersModule.class, false,
                "Shows the borders of chunks."));
        // A vanilla option; its label comes from GameSettings and a click cycles it.
        l.add(VideoEntry.option(GameSettings.Options.REDUCED_DEBUG_INFO,
                "Shorter F3 screen."));
        return l;
    }

    /**
     * Uses setValue instead of toggle, so the result does not depend on the current values; an
     * empty array changes nothing. Labels pick up the new values because the screen refreshes them
     * after every click.
     */
    private static void setAll(BooleanSetting[] settings,
                               boolean on) {
        for (BooleanSetting s : settings) {
            s.setValue(on);
        }
    }
}
