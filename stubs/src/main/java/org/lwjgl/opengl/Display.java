/** Stand-in for LWJGL 2's Display: only the members this mod calls, plus the host's size and focus. */
package org.lwjgl.opengl;

public class Display {
    private static int width = 854;
    private static int height = 480;
    private static boolean active = true;
    private static boolean vsync;

    private Display() {}

    public static int getWidth() { return width; }

    public static int getHeight() { return height; }

    /** False while the window is in the background. */
    public static boolean isActive() { return active; }

    public static void setVSyncEnabled(boolean enabled) { vsync = enabled; }

    /** Host: the last value set through setVSyncEnabled. */
    public static boolean isVSyncEnabled() { return vsync; }

    /** Host: the framebuffer size in pixels. */
    public static void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /** Host: the window gains (true) or loses (false) the focus. */
    public static void setActive(boolean isActive) { active = isActive; }
}
