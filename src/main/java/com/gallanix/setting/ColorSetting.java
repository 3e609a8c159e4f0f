/*
 * Holds one colour as an int with its alpha byte forced to 0xff, splits out the red, green and
 * blue channels, and saves only the 24 RGB bits to JSON.
 */
package com.gallanix.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * An RGB colour. Stored internally as an opaque {@code 0xff} + RGB int.
 */
public class ColorSetting extends Setting {
    private int color;

    public ColorSetting(String name, String description, int rgb) {
        super(name, description);
        // Input alpha is dropped: 0x12345678 becomes 0xff345678, and setColor masks the same way.
        this.color = 0xff000000 | (rgb & 0xffffff);
    }

    public int getColor() {
        return color;
    }

    public int getRed() {
        // The mask matters because the opaque value is negative and >> keeps the sign bit.
        return (color >> 16) & 0xff;
    }

    public int getGreen() {
        return (color >> 8) & 0xff;
    }

    public int getBlue() {
        return color & 0xff;
    }

    public void setColor(int rgb) {
        this.color = 0xff000000 | (rgb & 0xffffff);
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(color & 0xffffff);
    }

    @Override
    public void fromJson(JsonElement element) {
        try {
            // A value that can't be read as an int leaves the colour as it was.
            setColor(element.getAsInt());
        } catch (Exception ignored) {
        }
    }
}
