/**
 * Stand-in for Minecraft 1.8.9's KeyBinding: only the members this mod calls, plus the static call
 * the host makes from the keyboard and mouse. A key code below 0 is a mouse button
 * (-100 + button), as in the game.
 */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final String description;
    private int keyCode;
    private boolean pressed;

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

    /** unPressAllKeys: every binding is let go. */
    public static void func_74506_a() {
        synchronized (ALL) {
            for (KeyBinding kb : ALL) kb.pressed = false;
        }
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return pressed;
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
