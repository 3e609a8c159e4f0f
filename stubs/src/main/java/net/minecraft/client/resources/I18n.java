/**
 * Stand-in for Minecraft 1.8.9's I18n: only the members this mod calls. No language files exist
 * here; the en_US texts are StatCollector's small table, and any other key comes back as itself.
 */
package net.minecraft.client.resources;

import net.minecraft.util.StatCollector;

public class I18n {
    /** format: the key's text with String.format applied to args. */
    public static String func_135052_a(String key, Object... args) {
        return StatCollector.func_74837_a(key, args);
    }
}
