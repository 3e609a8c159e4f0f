package com.gallanix.asm;

/**
 * Defaults equal the vanilla constants, so patched code renders exactly as vanilla until a value
 * is changed.
 */
public class Hooks {
    // Colour hit tint
    public static volatile float hitR = 1f;
    /**
     * Fields are volatile because render code reads them through the hooks while other code may
     * write them.
     */
    public static volatile float hitG = 0f;
    public static volatile float hitB = 0f;
    public static volatile float hitA = 0.3f;

    public static float hitR() { return hitR; }
    public static float hitG() { return hitG; }
    public static float hitB() { return hitB; }
    public static float hitA() { return hitA; }

    // Colour item glint
    public static volatile int glintItem = 0xFF8040CC;

    public static int glintItem() { return glintItem; }

    // Colour armor glint
    public static volatile float glintR = 0.5f, glintG = 0.25f, glintB = 0.8f;

    public static float glintR() { return glintR; }

    public static float glintG() { return glintG; }

    public static float glintB() { return glintB; }

    // Set once the matching patch was applied; stay false if the ASM pattern was not found
    public static volatile boolean hitColorPatched = false;

    public static volatile boolean glintPatched = false;

    /**
     * Restores the vanilla values.
     */
    public static void resetHit() { hitR = 1f; hitG = 0f; hitB = 0f; hitA = 0.3f; }
    public static void resetGlint() { glintItem = 0xFF8040CC; glintR = 0.5f; glintG = 0.25f; glintB = 0.8f; }
}
