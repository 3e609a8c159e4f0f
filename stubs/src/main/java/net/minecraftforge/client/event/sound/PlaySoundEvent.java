/** Stand-in for Forge 1.8.9's PlaySoundEvent: only the members this mod calls. The game plays result; null plays nothing. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlaySoundEvent extends Event {
    /** The sound's resource path, e.g. "ambient.weather.rain". */
    public final String name;
    public final ISound sound;
    public ISound result;

    public PlaySoundEvent(String name, ISound sound) {
        this.name = name;
        this.sound = sound;
        this.result = sound;
    }
}
