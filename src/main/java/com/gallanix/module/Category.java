package com.gallanix.module;

/** Module categories; the panel's sidebar lists them in declaration order. */
public enum Category {
    HUD("HUD"),
    MOVEMENT("Movement"),
    RENDER("Render"),
    COMBAT("Combat"),
    PLAYER("Player"),
    MISC("Misc");

    private final String displayName;

    Category(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
