/*
 * Holds video toggles as public BooleanSettings reached through the static get, and maps particle
 * ids to group toggles so static checks can answer per id without a module reference. The
 * constructor registers the sky, weather and vignette settings, then the five animation toggles,
 * then calls group once per particle group. Each group call creates a setting, registers it and
 * records it in byParticleId for each of its ids. Until a module is constructed, get returns null,
 * filtersParticle returns false and particleAllowed returns true.
 */
package com.gallanix.module.impl.render;

import static net.minecraft.util.EnumParticleTypes.*;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;

/**
 * OptiFine-style video toggles: sky, weather, vignette, texture animations and
 * particle groups. Particle groups are looked up by the particle id.
 */
public class VideoSettingsModule extends Module {

    /**
     * Set by the constructor and read by every static method, so the most recently constructed
     * module is the one they consult.
     */
    private static VideoSettingsModule instance;

    public final BooleanSetting sky = new BooleanSetting(
            "Sky", "Draw the sky, sun, moon and stars", true);

    public final BooleanSetting rainSnow = new BooleanSetting(
            "Rain & Snow", "Draw falling rain and snow", true);

    public final BooleanSetting vignette = new BooleanSetting(
            "Vignette", "Dark screen corners (Fancy graphics)", true);

    public final BooleanSetting animWater = new BooleanSetting(
            "Animated Water", "Moving water texture", true);
    public final BooleanSetting animLava = new BooleanSetting(
            "Animated Lava", "Moving lava texture", true);
    public final BooleanSetting animFire = new BooleanSetting(
            "Animated Fire", "Moving fire texture", true);
    public final BooleanSetting animPortal = new BooleanSetting(
            "Animated Portal", "Moving nether portal texture", true);
    public final BooleanSetting animOther = new BooleanSetting(
            "Other Animations", "Every other moving texture", true);

    /** Texture animation toggles. */
    public final BooleanSetting[] animations = {animWater, animLava, animFire, animPortal, animOther};

    /**
     * Group settings, in the order the constructor calls group.
     */
    public final List<BooleanSetting> particleGroups = new ArrayList<>();

    /** Particle group per particle id, null = not filtered. */
    private final BooleanSetting[] byParticleId = new BooleanSetting[64];

    public VideoSettingsModule() {
        super("Video Settings", "OptiFine-style video options (Options > Video Settings)",
                Category.RENDER, 0);
        instance = this;

        addSetting(sky, rainSnow, vignette);
        // Passing the array registers the five animation toggles in the order listed in
        // animations.
        addSetting(animations);

        // Particles are grouped by effect, so one toggle silences a whole effect.
        group("Explosions", "Explosion clouds",
                EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE);
        group("Smoke", "Smoke from fire, torches and furnaces",
                SMOKE_NORMAL, SMOKE_LARGE);
        group("Flame & Lava", "Torch flames and lava pops",
                FLAME, LAVA);
        group("Water", "Bubbles, splashes and fishing wakes",
                WATER_BUBBLE, WATER_SPLASH, WATER_WAKE, SUSPENDED);
        group("Rain Splash", "Drops where the rain hits the ground",
                WATER_DROP);
        group("Potions", "Potion swirls (also from players with effects)",
                SPELL, SPELL_INSTANT, SPELL_MOB, SPELL_MOB_AMBIENT, SPELL_WITCH);
        group("Dripping", "Water and lava dripping from blocks",
                DRIP_WATER, DRIP_LAVA);
        group("Portal", "Purple portal and ender particles",
                PORTAL);
        group("Void & Mycelium", "Dust near bedrock and on mycelium",
                SUSPENDED_DEPTH, TOWN_AURA);
        group("Fireworks", "Firework sparks",
                FIREWORKS_SPARK);
        group("Enchant Table", "Letters flying into the enchanting table",
                ENCHANTMENT_TABLE);
    }

    /**
     * An id outside 0..63 is skipped, so that particle type stays unfiltered. If two groups listed
     * the same type, the later group would own the id; the groups above list no type twice.
     */
    private void group(String name, String description, EnumParticleTypes... types) {
        BooleanSetting setting = new BooleanSetting(name + " Particles", description, true);
        particleGroups.add(setting);
        addSetting(setting);
        for (EnumParticleTypes type : types) {
            int id = type.func_179348_c();
            if (id >= 0 && id < byParticleId.length) byParticleId[id] = setting;
        }
    }

    public static VideoSettingsModule get() {
        return instance;
    }

    /** Whether the particle id belongs to one of the groups. */
    public static boolean filtersParticle(int id) {
        VideoSettingsModule video = instance;
        // True only when the id is in range and a group claimed it; whether that group is switched
        // on is not checked here.
        return video != null && id >= 0 && id < video.byParticleId.length && video.byParticleId[id] != null;
    }

    /** Whether the particle may be shown; ungrouped ids are always allowed. */
    public static boolean particleAllowed(int id) {
        VideoSettingsModule video = instance;
        if (video == null || id < 0 || id >= video.byParticleId.length) return true;
        BooleanSetting group = video.byParticleId[id];
        // A grouped id follows its toggle: with Smoke Particles switched off, the id recorded for
        // SMOKE_NORMAL returns false.
        return group == null || group.getValue();
    }
}
