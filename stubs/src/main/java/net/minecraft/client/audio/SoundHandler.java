/** Stand-in for Minecraft 1.8.9's SoundHandler: only the members this mod calls. */
package net.minecraft.client.audio;

import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler {

    /**
     * playSound: as the game's sound manager, posts PlaySoundEvent; the result it leaves is played,
     * printed as {@code [sound] <resource path> <pitch>}. A null sound or result plays nothing.
     */
    public void func_147682_a(ISound sound) {
        if (sound == null) return;
        PlaySoundEvent event = new PlaySoundEvent(sound.func_147650_b().func_110623_a(), sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.result == null) return;
        System.out.println("[sound] " + event.result.func_147650_b().func_110623_a() + " " + event.result.func_147655_f());
    }
}
