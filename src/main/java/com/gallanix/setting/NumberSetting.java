package com.gallanix.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** A number between min and max, moved by the panel's slider in steps. */
public class NumberSetting extends Setting {
    private final double min;
    private final double max;
    private final double step;
    private double value;

    public NumberSetting(String name, String description, double value, double min, double max, double step) {
        super(name, description);
        this.min = min;
        this.max = max;
        this.step = step;
        setValue(value);
    }

    public double getValue() {
        return value;
    }

    public float getFloat() {
        return (float) value;
    }

    public int getInt() {
        return (int) value;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getStep() {
        return step;
    }

    /** The value is put on the nearest step from min, then clamped to min..max. */
    public void setValue(double value) {
        value = min + Math.round((value - min) / step) * step;
        this.value = Math.max(min, Math.min(max, value));
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }

    @Override
    public void fromJson(JsonElement element) {
        // A non-numeric value keeps the current one; a number out of range is clamped.
        try {
            double v = element.getAsDouble();
            if (!Double.isNaN(v)) setValue(v);
        } catch (Exception ignored) {
        }
    }
}
