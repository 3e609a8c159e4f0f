/** Stand-in for LWJGL 2's Display: only the members this mod calls, plus the host's focus. */
package org.lwjgl.opengl;

public class Display {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private static boolean active = true;
    private static boolean vsync;

    private Display() {}

    public static int getWidth() { return WIDTH; }

    public static int getHeight() { return HEIGHT; }

    /** False while the window is in the background. */
    public static boolean isActive() { return active; }

    public static void setVSyncEnabled(boolean enabled) { vsync = enabled; }

    /** Host: the last value set through setVSyncEnabled. */
    public static boolean isVSyncEnabled() { return vsync; }

    /** Host: the window gains (true) or loses (false) the focus. */
    public static void setActive(boolean isActive) { active = isActive; }
}
