/*
 * Holds one key code with a default, names it through LWJGL and saves it as a bare JSON number.
 */
package com.gallanix.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.lwjgl.input.Keyboard;

/** A keybind stored as an LWJGL key code; 0 means no key. */
public class KeybindSetting extends Setting {
    private int key;

    public KeybindSetting(String name, String description, int defaultKey) {
        super(name, description);
        this.key = defaultKey;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getKeyName() {
        // KEY_NONE reads NONE, and a code LWJGL cannot name reads UNKNOWN.
        if (key == Keyboard.KEY_NONE) return "NONE";
        String n = Keyboard.getKeyName(key);
        return n == null ? "UNKNOWN" : n;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(key);
    }

    @Override
    public void fromJson(JsonElement element) {
        try {
            // A value that isn't an int leaves the key as it was.
            key = element.getAsInt();
        } catch (Exception ignored) {
        }
    }
}
