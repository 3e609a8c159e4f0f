/*
 * Three toggles, all on by default, choose which sound-name prefixes are muted. onSound clears the
 * event's result when the name starts with an enabled prefix, and Forge then plays nothing for it.
 * Matching by prefix covers every sound whose name extends that prefix.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import net.minecraftforge.client.event.sound.PlaySoundEvent;

import org.lwjgl.input.Keyboard;

/** Silences rain, thunder and cave ambience. */
public class AmbientMuteModule extends Module {

    private final BooleanSetting rain    = new BooleanSetting("Rain", "Mute rain", true);
    private final BooleanSetting thunder = new BooleanSetting("Thunder", "Mute thunder", true);
    private final BooleanSetting cave    = new BooleanSetting("Cave", "Mute cave sounds", true);

    public AmbientMuteModule() {
        super("Ambient Mute", "Mutes rain, thunder and cave sounds", Category.MISC, Keyboard.KEY_NONE);
        addSetting(rain, thunder, cave);
    }

    @Override
    public void onSound(PlaySoundEvent event) {
        String n = event.name;
        // Events without a name are left alone.
        if (n == null) return;
        if ((rain.getValue() && n.startsWith("ambient.weather.rain"))
                || (thunder.getValue() && n.startsWith("ambient.weather.thunder"))
                || (cave.getValue() && n.startsWith("ambient.cave"))) {
            event.result = null;
        }
    }
}
