package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.8.9's KeyBinding: only the members this mod calls, plus the two static
 * calls the host makes from the keyboard and mouse. A key code below 0 is a mouse button
 * (-100 + button), as in the game.
 */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final String description;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** setKeyBindState: every binding on this key code is held or released. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) return;
        synchronized (ALL) {
            for (KeyBinding kb : ALL) if (kb.keyCode == keyCode) kb.pressed = pressed;
        }
    }

    /** onTick: counts one press of this key code, for isPressed. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        synchronized (ALL) {
            for (KeyBinding kb : ALL) if (kb.keyCode == keyCode) kb.pressTime++;
        }
    }

    /** unPressAllKeys: every binding is let go. */
    public static void func_74506_a() {
        synchronized (ALL) {
            for (KeyBinding kb : ALL) {
                kb.pressed = false;
                kb.pressTime = 0;
            }
        }
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return pressed;
    }

    /** isPressed: true once for each counted press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /** getKeyCode */
    public int func_151463_i() {
        return keyCode;
    }

    /** setKeyCode (used when options.txt is read back). */
    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    /** getKeyDescription, e.g. "key.forward". */
    public String func_151464_g() {
        return description;
    }
}
