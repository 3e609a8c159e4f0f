/**
 * Stand-in for Minecraft 1.8.9's StatCollector: translation through a small built-in English table
 * (potion, enchantment and level names, and the option texts I18n serves); an unknown key
 * translates to itself.
 */
package net.minecraft.util;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class StatCollector {

    /**
     * Minecraft fills this table from the language the player has chosen and swaps it when
     * resources reload, but this table is fixed English.
     */
    private static final Map<String, String> EN = new HashMap<String, String>();

    static {
        String[] t = {
            "potion.moveSpeed", "Speed", "potion.moveSlowdown", "Slowness", "potion.digSpeed", "Haste",
            "potion.digSlowDown", "Mining Fatigue", "potion.damageBoost", "Strength",
            "potion.heal", "Instant Health", "potion.harm", "Instant Damage", "potion.jump", "Jump Boost",
            "potion.confusion", "Nausea", "potion.regeneration", "Regeneration", "potion.resistance", "Resistance",
            "potion.fireResistance", "Fire Resistance", "potion.waterBreathing", "Water Breathing",
            "potion.invisibility", "Invisibility", "potion.blindness", "Blindness",
            "potion.nightVision", "Night Vision", "potion.hunger", "Hunger", "potion.weakness", "Weakness",
            "potion.poison", "Poison", "potion.wither", "Wither", "potion.healthBoost", "Health Boost",
            "potion.absorption", "Absorption", "potion.saturation", "Saturation",
            "enchantment.protect.all", "Protection", "enchantment.protect.fire", "Fire Protection",
            "enchantment.protect.fall", "Feather Falling", "enchantment.protect.explosion", "Blast Protection",
            "enchantment.protect.projectile", "Projectile Protection", "enchantment.oxygen", "Respiration",
            "enchantment.waterWorker", "Aqua Affinity", "enchantment.thorns", "Thorns",
            "enchantment.waterWalker", "Depth Strider", "enchantment.damage.all", "Sharpness",
            "enchantment.damage.undead", "Smite", "enchantment.damage.arthropods", "Bane of Arthropods",
            "enchantment.knockback", "Knockback", "enchantment.fire", "Fire Aspect",
            "enchantment.lootBonus", "Looting", "enchantment.digging", "Efficiency",
            "enchantment.untouching", "Silk Touch", "enchantment.durability", "Unbreaking",
            "enchantment.lootBonusDigger", "Fortune", "enchantment.arrowDamage", "Power",
            "enchantment.arrowKnockback", "Punch", "enchantment.arrowFire", "Flame",
            "enchantment.arrowInfinite", "Infinity", "enchantment.lootBonusFishing", "Luck of the Sea",
            "enchantment.fishingSpeed", "Lure",
            "enchantment.level.1", "I", "enchantment.level.2", "II", "enchantment.level.3", "III",
            "enchantment.level.4", "IV", "enchantment.level.5", "V", "enchantment.level.6", "VI",
            "enchantment.level.7", "VII", "enchantment.level.8", "VIII", "enchantment.level.9", "IX",
            "enchantment.level.10", "X",
            "chat.type.text", "<%s> %s",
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
        for (int i = 0; i < t.length; i += 2) EN.put(t[i], t[i + 1]);
    }

    private StatCollector() {}

    /** translateToLocal */
    public static String func_74838_a(String key) {
        String v = EN.get(key);
        return v == null ? key : v;
    }

    /** translateToLocalFormatted: the translation used as a String.format pattern. */
    public static String func_74837_a(String key, Object... args) {
        String pattern = func_74838_a(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
