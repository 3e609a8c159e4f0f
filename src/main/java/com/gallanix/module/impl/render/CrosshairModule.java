/*
 * Draws a custom crosshair at the scaled screen center from four bars and an optional center
 * square, sized by the gap, size and thickness settings. When the outline setting is on,
 * translucent dark rectangles one unit larger on every side are drawn first, so the colored bars
 * paint over them. Nothing is drawn while field_74330_P is set or field_74320_O is nonzero. The
 * static instance lets other code ask isActive whether the module exists and is enabled.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.gui.ScaledResolution;

public class CrosshairModule extends Module {
    /**
     * Set by the constructor to the latest module built; isActive reads it without needing a
     * reference.
     */
    private static CrosshairModule instance;

    private final ColorSetting color = new ColorSetting("Color", "Crosshair color", 0x3B82F6);
    private final NumberSetting size = new NumberSetting("Size", "Length of each line", 5, 1, 14, 1);
    private final NumberSetting gap = new NumberSetting("Gap", "Space in the middle", 3, 0, 10, 1);
    private final NumberSetting thickness = new NumberSetting("Thickness", "Line thickness", 1, 1, 4, 1);
    private final BooleanSetting dot = new BooleanSetting("Dot", "Show a center dot", false);
    private final BooleanSetting outline = new BooleanSetting("Outline", "Dark outline", true);

    public CrosshairModule() {
        super("Crosshair", "Custom crosshair", Category.RENDER, 0);
        addSetting(color, size, gap, thickness, dot, outline);
        instance = this;
    }

    public static boolean isActive() {
        return instance != null && instance.isEnabled();
    }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P) return;
        if (mc.field_71474_y.field_74320_O != 0) return;
        ScaledResolution sr = new ScaledResolution(mc);
        float cx = sr.func_78326_a() / 2f;
        float cy = sr.func_78328_b() / 2f;
        float t = thickness.getFloat();
        float g = gap.getFloat();
        float l = size.getFloat();
        int c = color.getColor();
        // Bars are centered on the axis by offsetting half the thickness; with thickness 1 a
        // vertical bar spans cx - 0.5 to cx + 0.5.
        float half = t / 2f;
        if (outline.getValue()) {
            int o = 0xCC000000;
            // Each outline starts 1 unit before its bar and is 2 units longer and wider; with size
            // 5 and gap 3 at cy 100 the top bar covers y 92 to 97 and its outline 91 to 98.
            RenderUtil.rect(cx - half - 1, cy - g - l - 1, t + 2, l + 2, o);
            RenderUtil.rect(cx - half - 1, cy + g - 1, t + 2, l + 2, o);
            RenderUtil.rect(cx - g - l - 1, cy - half - 1, l + 2, t + 2, o);
            RenderUtil.rect(cx + g - 1, cy - half - 1, l + 2, t + 2, o);
            if (dot.getValue()) RenderUtil.rect(cx - half - 1, cy - half - 1, t + 2, t + 2, o);
        }
        // The top bar ends gap units above the center and extends size units further up; the other
        // three mirror it left, right and down.
        RenderUtil.rect(cx - half, cy - g - l, t, l, c);
        RenderUtil.rect(cx - half, cy + g, t, l, c);
        RenderUtil.rect(cx - g - l, cy - half, l, t, c);
        RenderUtil.rect(cx + g, cy - half, l, t, c);
        // The dot is a thickness-by-thickness square centered on the crosshair center.
        if (dot.getValue()) RenderUtil.rect(cx - half, cy - half, t, t, c);
    }
}
