/*
 * Draws a pulsing red border along all four screen edges on each render call while hp is above
 * zero and at most twice the Hearts setting, getting more opaque as hp falls. Nothing is drawn
 * when mc.field_71439_g is null or its field_71075_bZ.field_75098_d flag is set.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.gui.ScaledResolution;

public class LowHealthWarningModule extends Module {

    private final NumberSetting hearts = new NumberSetting(
            "Hearts", "Warn at this many hearts or less", 4.0, 1.0, 10.0, 0.5);

    public LowHealthWarningModule() {
        super("Low Health Warning", "Red screen edges when your health is low", Category.RENDER, 0);
        addSetting(hearts);
    }

    @Override
    public void onRender() {
        if (mc.field_71439_g == null || mc.field_71439_g.field_71075_bZ.field_75098_d) return;
        float hp = mc.field_71439_g.func_110143_aJ();
        // Each heart counts as two hp, so the default 4.0 gives a limit of 8.0, and the 1 to 10
        // range gives 2 to 20.
        float limit = hearts.getFloat() * 2.0f;
        if (hp <= 0 || hp > limit) return;

        // pulsing strength, stronger the lower the health
        float pulse = 0.55f + 0.45f * (float) Math.sin(System.currentTimeMillis() / 180.0);
        // Base strength runs from 0.35 at hp == limit toward 1.0 as hp nears 0. For example, hp 4
        // with limit 8 gives 0.35 + 0.5 * 0.65 = 0.675, then pulse (0.1 to 1.0) scales it, so
        // alpha peaks at (int) 114.75 = 114 of a possible 170.
        float strength = Math.min(1.0f, 0.35f + (1.0f - hp / limit) * 0.65f) * pulse;
        int alpha = (int) (strength * 170);
        int edge = (alpha << 24) | 0xDC2626;

        ScaledResolution sr = new ScaledResolution(mc);
        float w = sr.func_78326_a();
        float h = sr.func_78328_b();
        // The border depth is 18% of the shorter scaled side, so each strip also covers the
        // corners of the two strips beside it.
        float thickness = Math.min(w, h) * 0.18f;

        // fades from the edge colour to fully transparent
        int clear = 0x00DC2626;
        RenderUtil.gradientRect(0, 0, w, thickness, edge, clear);           // top
        RenderUtil.gradientRect(0, h - thickness, w, thickness, clear, edge); // bottom
        RenderUtil.sideGradientRect(0, 0, thickness, h, edge, clear);         // left
        RenderUtil.sideGradientRect(w - thickness, 0, thickness, h, clear, edge); // right
    }
}
