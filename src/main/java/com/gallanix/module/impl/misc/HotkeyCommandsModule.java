/*
 * Four slots each pair a key with a message picked from a fixed list. onUpdate polls each key and
 * sends that slot's message once per press, not while it is held. Sending happens only when no
 * screen is open, and a single 1-second cooldown is shared across all four slots.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;

import org.lwjgl.input.Keyboard;

/** Up to four keys, each set to a chat message or command to send. */
public class HotkeyCommandsModule extends Module {

    /**
     * The only choices each slot's message setting offers.
     */
    private static final String[] MESSAGES = {
            "/lobby", "/l", "/hub", "/spawn", "gg", "gl hf", "gg wp",
            "/play bedwars_eight_one", "/play bedwars_four_four",
            "/play duels_bridge_duel", "/play duels_classic_duel",
            "/play skywars_solo_normal", "/rejoin"
    };

    private final KeybindSetting[] keys = new KeybindSetting[4];
    private final ModeSetting[] texts = new ModeSetting[4];
    /**
     * Key state from the previous poll for each slot, used to detect the moment of a press.
     */
    private final boolean[] down = new boolean[4];
    private long lastSent = 0L;

    public HotkeyCommandsModule() {
        super("Hotkey Commands", "Keys that send chat messages / commands", Category.MISC, Keyboard.KEY_NONE);
        // Starting messages, one per slot, index-matched to keys and texts.
        String[] defaults = {"/lobby", "gg", "/play bedwars_eight_one", "/play duels_bridge_duel"};
        for (int i = 0; i < 4; i++) {
            keys[i] = new KeybindSetting("Key " + (i + 1), "Key for message " + (i + 1), Keyboard.KEY_NONE);
            texts[i] = new ModeSetting("Message " + (i + 1), "What key " + (i + 1) + " sends", defaults[i], MESSAGES);
            addSetting(keys[i], texts[i]);
        }
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;
        for (int i = 0; i < 4; i++) {
            int k = keys[i].getKey();
            // k > 0 skips unbound slots, and keys are ignored while the screen field is set.
            boolean isDown = mc.field_71462_r == null && k > 0 && Keyboard.isKeyDown(k);
            // A press inside the cooldown is lost, because down is still updated. If key 1 fires
            // at t=0, key 2 pressed at t=600 sends nothing and must be released and pressed again
            // after t=1000.
            if (isDown && !down[i] && System.currentTimeMillis() - lastSent > 1000) {
                lastSent = System.currentTimeMillis();
                mc.field_71439_g.func_71165_d(texts[i].getMode());
            }
            down[i] = isDown;
        }
    }
}
