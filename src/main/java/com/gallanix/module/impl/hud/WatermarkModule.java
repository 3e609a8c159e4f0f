/*
 * Draws a 20-unit-tall badge: a coloured circle with a "C", then "COMBO", "CLIENT" and "v1.0" laid
 * left to right, each centred vertically. The width comes from the current font metrics, so the
 * glass background and getWidth match what is drawn.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.renderer.GlStateManager;

/** Shows the Combo Client logo + version, with the shared glass background. */
public class WatermarkModule extends HudModule {

    public WatermarkModule() {
        super("Watermark", "Shows the Combo Client logo", 4, 220);
    }

    /**
     * Mirrors onRender's layout: a 18 start, text widths, gaps of 4 and 6, and 8 trailing padding;
     * change both together.
     */
    private float baseW() {
        return 18 + Fonts.bold(12).getWidth("COMBO") + 4 + Fonts.bold(9).getWidth("CLIENT") + 6
                + Fonts.regular(8).getWidth("v1.0") + 8;
    }

    @Override public float getWidth() { return baseW() * scale.getFloat(); }
    @Override public float getHeight() { return 20 * scale.getFloat(); }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P) return;
        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        // The background uses the unscaled width, because scaling is already applied to the
        // matrix.
        if (background.getValue()) glass(0, 0, baseW(), 20);

        // C logo circle
        RenderUtil.circle(10, 10, 5, color.getColor());
        Fonts.bold(7).drawCentered("C", 10, 10 - Fonts.bold(7).getHeight() / 2f, 0xFFFFFFFF);

        CFont big = Fonts.bold(12);
        CFont small = Fonts.bold(9);
        float x = 18;
        // drawString's return value becomes the next x, so each word follows the previous one plus
        // the gap.
        x = big.drawString("COMBO", x, (20 - big.getHeight()) / 2f, color.getColor(), shadow.getValue()) + 4;
        x = small.drawString("CLIENT", x, (20 - small.getHeight()) / 2f + 0.5f, 0xFFEAF0FF, shadow.getValue()) + 6;
        CFont ver = Fonts.regular(8);
        ver.drawString("v1.0", x, (20 - ver.getHeight()) / 2f + 0.5f, 0xFF9AA6BF, shadow.getValue());

        GlStateManager.func_179121_F();
    }
}
