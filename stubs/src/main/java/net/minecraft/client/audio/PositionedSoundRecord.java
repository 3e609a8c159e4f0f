package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.8.9's PositionedSoundRecord: only the members this mod calls. */
public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;
    private final float volume;
    private final float pitch;

    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** create: a user-interface sound (volume 0.25) at the given pitch. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, 0.25F, pitch);
    }

    @Override
    public ResourceLocation func_147650_b() {
        return location;
    }

    @Override
    public float func_147653_e() {
        return volume;
    }

    @Override
    public float func_147655_f() {
        return pitch;
    }
}
