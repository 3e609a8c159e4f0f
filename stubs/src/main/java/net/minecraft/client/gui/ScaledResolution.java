/**
 * Stand-in for Minecraft 1.8.9's ScaledResolution: only the members this mod calls.
 * The scale is the largest one, up to guiScale (0 = auto), that keeps the GUI at least 320 x 240.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int w = mc.field_71443_c;
        int h = mc.field_71440_d;
        int limit = mc.field_71474_y.field_74335_Z;
        if (limit == 0) limit = 1000;
        int scale = 1;
        while (scale < limit && w / (scale + 1) >= 320 && h / (scale + 1) >= 240) scale++;
        scaleFactor = scale;
        scaledWidth = (int) Math.ceil((double) w / scale);
        scaledHeight = (int) Math.ceil((double) h / scale);
    }

    /** getScaledWidth */
    public int func_78326_a() { return scaledWidth; }

    /** getScaledHeight */
    public int func_78328_b() { return scaledHeight; }

    /** getScaleFactor */
    public int func_78325_e() { return scaleFactor; }
}
