/** Stand-in for Minecraft 1.8.9's ISound: a sound to play, with what the stand-in reads back. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    /** getSoundLocation */
    ResourceLocation func_147650_b();

    /** getPitch */
    float func_147655_f();
}
