/*
 * Holds an on/off value that can be set or toggled in memory, is saved as a bare JSON boolean, and
 * is read back only from a JSON boolean.
 */
package com.gallanix.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** An on/off switch. */
public class BooleanSetting extends Setting {
    private boolean value;

    public BooleanSetting(String name, String description, boolean value) {
        super(name, description);
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void toggle() {
        value = !value;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }

    @Override
    public void fromJson(JsonElement element) {
        // Only a real boolean is taken; anything else keeps the current value.
        try {
            // An object, array or JSON null makes getAsJsonPrimitive throw, and the catch below
            // swallows it. A string such as "true" fails isBoolean, so it is also ignored.
            if (element.getAsJsonPrimitive().isBoolean()) value = element.getAsBoolean();
        } catch (Exception ignored) {
        }
    }
}
