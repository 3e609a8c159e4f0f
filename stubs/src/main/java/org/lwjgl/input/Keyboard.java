/** Stand-in for LWJGL 2's Keyboard: the key codes and names, the key state and the event queue. */
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The host is the device: press / release / repeat queue an event and set the key state, next() takes
 * the oldest event. Key codes and names are LWJGL 2's.
 */
public class Keyboard {
    public static final int CHAR_NONE = '\0';

    public static final int KEY_NONE = 0x00;
    public static final int KEY_ESCAPE = 0x01;
    public static final int KEY_1 = 0x02;
    public static final int KEY_2 = 0x03;
    public static final int KEY_3 = 0x04;
    public static final int KEY_4 = 0x05;
    public static final int KEY_5 = 0x06;
    public static final int KEY_6 = 0x07;
    public static final int KEY_7 = 0x08;
    public static final int KEY_8 = 0x09;
    public static final int KEY_9 = 0x0A;
    public static final int KEY_0 = 0x0B;
    public static final int KEY_MINUS = 0x0C;
    public static final int KEY_EQUALS = 0x0D;
    public static final int KEY_BACK = 0x0E;
    public static final int KEY_TAB = 0x0F;
    public static final int KEY_Q = 0x10;
    public static final int KEY_W = 0x11;
    public static final int KEY_E = 0x12;
    public static final int KEY_R = 0x13;
    public static final int KEY_T = 0x14;
    public static final int KEY_Y = 0x15;
    public static final int KEY_U = 0x16;
    public static final int KEY_I = 0x17;
    public static final int KEY_O = 0x18;
    public static final int KEY_P = 0x19;
    public static final int KEY_LBRACKET = 0x1A;
    public static final int KEY_RBRACKET = 0x1B;
    public static final int KEY_RETURN = 0x1C;
    public static final int KEY_LCONTROL = 0x1D;
    public static final int KEY_A = 0x1E;
    public static final int KEY_S = 0x1F;
    public static final int KEY_D = 0x20;
    public static final int KEY_F = 0x21;
    public static final int KEY_G = 0x22;
    public static final int KEY_H = 0x23;
    public static final int KEY_J = 0x24;
    public static final int KEY_K = 0x25;
    public static final int KEY_L = 0x26;
    public static final int KEY_SEMICOLON = 0x27;
    public static final int KEY_APOSTROPHE = 0x28;
    public static final int KEY_GRAVE = 0x29;
    public static final int KEY_LSHIFT = 0x2A;
    public static final int KEY_BACKSLASH = 0x2B;
    public static final int KEY_Z = 0x2C;
    public static final int KEY_X = 0x2D;
    public static final int KEY_C = 0x2E;
    public static final int KEY_V = 0x2F;
    public static final int KEY_B = 0x30;
    public static final int KEY_N = 0x31;
    public static final int KEY_M = 0x32;
    public static final int KEY_COMMA = 0x33;
    public static final int KEY_PERIOD = 0x34;
    public static final int KEY_SLASH = 0x35;
    public static final int KEY_RSHIFT = 0x36;
    public static final int KEY_MULTIPLY = 0x37;
    public static final int KEY_LMENU = 0x38;
    public static final int KEY_SPACE = 0x39;
    public static final int KEY_CAPITAL = 0x3A;
    public static final int KEY_F1 = 0x3B;
    public static final int KEY_F2 = 0x3C;
    public static final int KEY_F3 = 0x3D;
    public static final int KEY_F4 = 0x3E;
    public static final int KEY_F5 = 0x3F;
    public static final int KEY_F6 = 0x40;
    public static final int KEY_F7 = 0x41;
    public static final int KEY_F8 = 0x42;
    public static final int KEY_F9 = 0x43;
    public static final int KEY_F10 = 0x44;
    public static final int KEY_NUMLOCK = 0x45;
    public static final int KEY_SCROLL = 0x46;
    public static final int KEY_NUMPAD7 = 0x47;
    public static final int KEY_NUMPAD8 = 0x48;
    public static final int KEY_NUMPAD9 = 0x49;
    public static final int KEY_SUBTRACT = 0x4A;
    public static final int KEY_NUMPAD4 = 0x4B;
    public static final int KEY_NUMPAD5 = 0x4C;
    public static final int KEY_NUMPAD6 = 0x4D;
    public static final int KEY_ADD = 0x4E;
    public static final int KEY_NUMPAD1 = 0x4F;
    public static final int KEY_NUMPAD2 = 0x50;
    public static final int KEY_NUMPAD3 = 0x51;
    public static final int KEY_NUMPAD0 = 0x52;
    public static final int KEY_DECIMAL = 0x53;
    public static final int KEY_F11 = 0x57;
    public static final int KEY_F12 = 0x58;
    public static final int KEY_F13 = 0x64;
    public static final int KEY_F14 = 0x65;
    public static final int KEY_F15 = 0x66;
    public static final int KEY_F16 = 0x67;
    public static final int KEY_F17 = 0x68;
    public static final int KEY_F18 = 0x69;
    public static final int KEY_KANA = 0x70;
    public static final int KEY_F19 = 0x71;
    public static final int KEY_CONVERT = 0x79;
    public static final int KEY_NOCONVERT = 0x7B;
    public static final int KEY_YEN = 0x7D;
    public static final int KEY_NUMPADEQUALS = 0x8D;
    public static final int KEY_CIRCUMFLEX = 0x90;
    public static final int KEY_AT = 0x91;
    public static final int KEY_COLON = 0x92;
    public static final int KEY_UNDERLINE = 0x93;
    public static final int KEY_KANJI = 0x94;
    public static final int KEY_STOP = 0x95;
    public static final int KEY_AX = 0x96;
    public static final int KEY_UNLABELED = 0x97;
    public static final int KEY_NUMPADENTER = 0x9C;
    public static final int KEY_RCONTROL = 0x9D;
    public static final int KEY_SECTION = 0xA7;
    public static final int KEY_NUMPADCOMMA = 0xB3;
    public static final int KEY_DIVIDE = 0xB5;
    public static final int KEY_SYSRQ = 0xB7;
    public static final int KEY_RMENU = 0xB8;
    public static final int KEY_FUNCTION = 0xC4;
    public static final int KEY_PAUSE = 0xC5;
    public static final int KEY_HOME = 0xC7;
    public static final int KEY_UP = 0xC8;
    public static final int KEY_PRIOR = 0xC9;
    public static final int KEY_LEFT = 0xCB;
    public static final int KEY_RIGHT = 0xCD;
    public static final int KEY_END = 0xCF;
    public static final int KEY_DOWN = 0xD0;
    public static final int KEY_NEXT = 0xD1;
    public static final int KEY_INSERT = 0xD2;
    public static final int KEY_DELETE = 0xD3;
    public static final int KEY_CLEAR = 0xDA;
    public static final int KEY_LMETA = 0xDB;
    public static final int KEY_LWIN = KEY_LMETA;
    public static final int KEY_RMETA = 0xDC;
    public static final int KEY_RWIN = KEY_RMETA;
    public static final int KEY_APPS = 0xDD;
    public static final int KEY_POWER = 0xDE;
    public static final int KEY_SLEEP = 0xDF;

    public static final int KEYBOARD_SIZE = 256;

    /** Names are the constants above without "KEY_"; the old LWIN/RWIN aliases give no name. */
    private static final String[] names = new String[KEYBOARD_SIZE];
    private static final Map<String, Integer> codes = new HashMap<String, Integer>();

    static {
        for (Field f : Keyboard.class.getFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) || f.getType() != int.class || !f.getName().startsWith("KEY_")
                    || f.getName().endsWith("WIN")) continue;
            try {
                int code = f.getInt(null);
                names[code] = f.getName().substring(4);
                codes.put(names[code], code);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static final class KeyEvent {
        final int key;
        final char character;
        final boolean state;
        final boolean repeat;

        KeyEvent(int key, char character, boolean state, boolean repeat) {
            this.key = key;
            this.character = character;
            this.state = state;
            this.repeat = repeat;
        }
    }

    private static final boolean[] down = new boolean[KEYBOARD_SIZE];
    private static final ArrayDeque<KeyEvent> queue = new ArrayDeque<KeyEvent>();
    private static KeyEvent current = new KeyEvent(KEY_NONE, (char) CHAR_NONE, false, false);
    private static boolean repeatEnabled;
    private static final java.util.Set<Integer> tapped = new java.util.LinkedHashSet<Integer>();

    private Keyboard() {}

    public static String getKeyName(int key) {
        // A code outside 0..255 gives null here, while LWJGL indexes its name array directly and
        // throws ArrayIndexOutOfBoundsException.
        return key >= 0 && key < KEYBOARD_SIZE ? names[key] : null;
    }

    public static int getKeyIndex(String keyName) {
        Integer code = codes.get(keyName);
        return code == null ? KEY_NONE : code;
    }

    public static synchronized boolean isKeyDown(int key) {
        // LWJGL throws IllegalStateException before the keyboard is created and fails on a code
        // outside the buffer; this stub needs no creation and gives false for such a code.
        return key >= 0 && key < KEYBOARD_SIZE && down[key];
    }

    public static synchronized boolean next() {
        // LWJGL throws IllegalStateException before the keyboard is created; this queue works from
        // class load on.
        if (queue.isEmpty()) return false;
        current = queue.poll();
        return true;
    }

    public static synchronized int getEventKey() { return current.key; }

    public static synchronized boolean getEventKeyState() { return current.state; }

    public static synchronized char getEventCharacter() { return current.character; }

    public static synchronized boolean isRepeatEvent() { return current.repeat; }

    public static synchronized void enableRepeatEvents(boolean enable) { repeatEnabled = enable; }

    /** Host: the key goes down (c is the typed character, or CHAR_NONE). */
    public static synchronized void press(int key, char c) {
        // LWJGL has no such host call; a code of zero or outside the array sets no state but is
        // still queued, so next() hands it out as given.
        if (key > 0 && key < KEYBOARD_SIZE) down[key] = true;
        queue.add(new KeyEvent(key, c, true, false));
    }

    /** Host: the key comes up. */
    public static synchronized void release(int key) {
        if (key > 0 && key < KEYBOARD_SIZE) down[key] = false;
        queue.add(new KeyEvent(key, (char) CHAR_NONE, false, false));
    }

    /** Host: a key tapped now goes up after the next game tick, so the tick sees it held. */
    public static synchronized void tap(int key, char c) {
        press(key, c);
        // The set drops duplicates, so tapping one key twice before releaseTapped queues two
        // presses but only one release.
        tapped.add(key);
    }

    /** Host, after each tick: the tapped keys come up. */
    public static synchronized void releaseTapped() {
        // The linked set keeps first-tap order, so the releases are queued in the order the keys
        // were first tapped.
        for (int key : tapped) release(key);
        tapped.clear();
    }

    /** Host: a held key auto-repeats; dropped unless repeat events are enabled, as in LWJGL. */
    public static synchronized void repeat(int key, char c) {
        if (repeatEnabled) queue.add(new KeyEvent(key, c, true, true));
    }

    /** Host: every key up and no pending events. */
    public static synchronized void reset() {
        Arrays.fill(down, false);
        queue.clear();
        tapped.clear();
        current = new KeyEvent(KEY_NONE, (char) CHAR_NONE, false, false);
    }
}
