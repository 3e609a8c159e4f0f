/** Stand-in for Minecraft 1.8.9's WorldClient: the client's world. */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class WorldClient extends World {
    /** A flat world, as World builds it. */
    public WorldClient() {
    }

    /** playSound: the client plays it through the sound handler. */
    @Override
    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(sound), pitch));
    }
}
