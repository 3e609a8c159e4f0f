/*
 * Holds the size, offset and rotation settings for the held item and hand, read by other code
 * through the static methods. applyTransform moves to a fixed pivot plus the offsets, rotates
 * about X, Y and Z, scales uniformly, then moves back by the pivot alone, so rotation and scale
 * happen about the pivot.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.NumberSetting;

import net.minecraft.client.renderer.GlStateManager;

public class ItemCustomizerModule extends Module {
    private static ItemCustomizerModule instance;

    private final NumberSetting size = new NumberSetting("Size", "Size of the item and hand", 0.7, 0.3, 1.5, 0.05);
    private final NumberSetting x = new NumberSetting("X", "Move left / right", 0, -0.4, 0.4, 0.02);
    private final NumberSetting y = new NumberSetting("Y", "Move down / up", 0, -0.4, 0.4, 0.02);
    private final NumberSetting z = new NumberSetting("Z", "Move closer / further", 0, -0.4, 0.4, 0.02);
    private final NumberSetting rotX = new NumberSetting("Rotate X", "Tilt forward / back (degrees)", 0, -90, 90, 5);
    private final NumberSetting rotY = new NumberSetting("Rotate Y", "Turn left / right (degrees)", 0, -90, 90, 5);
    private final NumberSetting rotZ = new NumberSetting("Rotate Z", "Roll (degrees)", 0, -90, 90, 5);
    private final BooleanSetting hideEmpty = new BooleanSetting("Hide Empty Hand", "Do not show your arm when you hold nothing", false);

    public ItemCustomizerModule() {
        super("Item Customizer", "Size, position and rotation of your held item", Category.RENDER, 0);
        addSetting(size, x, y, z, rotX, rotY, rotZ, hideEmpty);
        instance = this;
    }

    public static boolean isActive() { return instance != null && instance.isEnabled(); }

    /**
     * False whenever the module is missing or disabled, whatever the setting says.
     */
    public static boolean hideEmptyHand() {
        return isActive() && instance.hideEmpty.getValue();
    }

    // pivot of the held item, so rotation and scale happen around it
    private static final float PX = 0.56f, PY = -0.52f, PZ = -0.72f;

    /**
     * Dereferences instance directly, so a module must have been constructed before this is
     * called.
     */
    public static void applyTransform() {
        ItemCustomizerModule m = instance;
        float s = m.size.getFloat();
        // Z is subtracted, so a Z setting of 0.2 places the pivot at -0.92.
        GlStateManager.func_179109_b(PX + m.x.getFloat(), PY + m.y.getFloat(), PZ - m.z.getFloat());
        GlStateManager.func_179114_b(m.rotX.getFloat(), 1, 0, 0);
        GlStateManager.func_179114_b(m.rotY.getFloat(), 0, 1, 0);
        GlStateManager.func_179114_b(m.rotZ.getFloat(), 0, 0, 1);
        GlStateManager.func_179152_a(s, s, s);
        // Only the pivot is undone, so the offsets stay as a net shift; with size 1 and no
        // rotation the result is a move of (x, y, -z).
        GlStateManager.func_179109_b(-PX, -PY, -PZ);
    }
}
