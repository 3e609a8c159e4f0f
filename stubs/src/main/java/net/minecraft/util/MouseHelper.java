/** Stand-in for Minecraft 1.8.9's MouseHelper: the mouse movement since the last func_74374_c. */
package net.minecraft.util;

import org.lwjgl.input.Mouse;

public class MouseHelper {
    public int field_74377_a; // deltaX
    public int field_74375_b; // deltaY

    /** mouseXYChange: takes the movement since the last call from the mouse device. */
    public void func_74374_c() {
        field_74377_a = Mouse.getDX();
        field_74375_b = Mouse.getDY();
    }
}
