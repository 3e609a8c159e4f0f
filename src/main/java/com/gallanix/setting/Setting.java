package com.gallanix.setting;

import com.google.gson.JsonElement;

/** A named, saved value of a module. Equality is identity. */
public abstract class Setting {
    private final String name;
    private final String description;

    public Setting(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public abstract JsonElement toJson();

    /** An unreadable value keeps the current one. */
    public abstract void fromJson(JsonElement element);
}
