package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.8.9's ISound: a sound to play, with what the stand-in reads back. */
public interface ISound {
    /** getSoundLocation */
    ResourceLocation func_147650_b();

    /** getVolume */
    float func_147653_e();

    /** getPitch */
    float func_147655_f();
}
