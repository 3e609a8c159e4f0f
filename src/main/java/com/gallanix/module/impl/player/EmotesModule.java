package com.gallanix.module.impl.player;

import com.gallanix.emote.EmoteManager;
import com.gallanix.gui.menu.EmoteScreen;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.KeybindSetting;

import org.lwjgl.input.Keyboard;

/** Opens the emote wheel on a key; moving or dying stops the dance. */
public class EmotesModule extends Module {

    private final KeybindSetting wheelKey = new KeybindSetting("Wheel Key", "Opens the emote wheel", Keyboard.KEY_PERIOD);
    private final BooleanSetting frontCamera = new BooleanSetting("Front Camera", "Look at yourself while dancing", true);

    /**
     * Key state at the last update, used so the wheel opens on the press and not on every tick
     * while it is held.
     */
    private boolean down = false;

    public EmotesModule() {
        super("Emotes", "Dance! Press . for the emote wheel", Category.PLAYER, Keyboard.KEY_NONE);
        addSetting(wheelKey, frontCamera);
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;

        // Press the key - open the wheel.
        boolean pressed = mc.field_71462_r == null && wheelKey.getKey() > 0
                && Keyboard.isKeyDown(wheelKey.getKey());
        // pressed is false while a screen is open or when no key is bound (key code 0 or below).
        if (pressed && !down) mc.func_147108_a(new EmoteScreen(frontCamera.getValue()));
        // Updated every tick, including while a screen is open, where pressed is always false.
        down = pressed;

        // Moving or dying stops the dance.
        if (EmoteManager.current() != null && mc.field_71462_r == null) {
            // This is checked only with no screen open, so the wheel itself does not cancel the
            // emote. Any nonzero value or either flag counts as moving.
            boolean moving = mc.field_71439_g.field_71158_b != null
                    && (mc.field_71439_g.field_71158_b.field_78900_b != 0 || mc.field_71439_g.field_71158_b.field_78902_a != 0
                    || mc.field_71439_g.field_71158_b.field_78901_c || mc.field_71439_g.field_71158_b.field_78899_d);
            if (moving || mc.field_71439_g.field_70128_L) EmoteManager.stop();
        }
    }

    /**
     * Disabling always stops a running emote.
     */
    @Override
    public void onDisable() { EmoteManager.stop(); }
}
