/*
 * Keeps one of a fixed array of strings as an index into it, so getMode, is and cycle all read
 * that index, while JSON stores the mode's text rather than its position.
 */
package com.gallanix.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** Picks exactly one of a fixed list of string modes. */
public class ModeSetting extends Setting {
    private final String[] modes;
    private int index;

    public ModeSetting(String name, String description, String defaultMode, String... modes) {
        super(name, description);
        this.modes = modes;
        this.index = 0;
        // An unmatched defaultMode leaves index at 0, so the first mode is used.
        setMode(defaultMode);
    }

    public String getMode() {
        return modes[index];
    }

    public String[] getModes() {
        return modes;
    }

    public int getIndex() {
        return index;
    }

    public boolean is(String mode) {
        return modes[index].equalsIgnoreCase(mode);
    }

    public void setMode(String mode) {
        for (int i = 0; i < modes.length; i++) {
            // Case is ignored and the first match wins.
            if (modes[i].equalsIgnoreCase(mode)) {
                index = i;
                return;
            }
        }
    }

    public void setIndex(int i) {
        if (i >= 0 && i < modes.length) index = i;
    }

    public void cycle() {
        // Wraps back to the start: with three modes, index 2 becomes 0.
        index = (index + 1) % modes.length;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(getMode());
    }

    @Override
    public void fromJson(JsonElement element) {
        try {
            // An unknown name leaves the mode unchanged.
            setMode(element.getAsString());
        } catch (Exception ignored) {
        }
    }
}
