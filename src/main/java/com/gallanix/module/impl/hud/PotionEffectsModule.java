/*
 * Draws a panel listing the player's active potion effects, one row per effect, with the name on
 * the left and the remaining time right-aligned in the module colour. Width is fixed and height
 * follows the effect count. Drawing happens inside a pushed matrix that is translated to the
 * module position and scaled.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;

import java.util.Collection;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.StatCollector;

public class PotionEffectsModule extends HudModule {

    /**
     * ROW is the height of one effect row and W the fixed panel width, both in unscaled units.
     */
    private static final float ROW = 12f, W = 112f;

    public PotionEffectsModule() {
        super("Potion Effects", "Shows your active potion effects", 330, 244);
    }

    /**
     * Never below 1, so the reported box keeps room for one row even with no player or no effects.
     */
    private int count() {
        if (mc.field_71439_g == null) return 1;
        return Math.max(1, mc.field_71439_g.func_70651_bq().size());
    }

    @Override
    public float getWidth() { return W * scale.getFloat(); }

    @Override
    public float getHeight() { return (count() * ROW + 6) * scale.getFloat(); }

    @Override
    public void onRender() {
        // Nothing is drawn when that settings flag is set or there is no player; these returns
        // come before the matrix push, so the push and pop stay paired.
        if (mc.field_71474_y.field_74330_P || mc.field_71439_g == null) return;

        Collection<PotionEffect> effects = mc.field_71439_g.func_70651_bq();
        if (effects.isEmpty()) return;

        float s = scale.getFloat();
        CFont f = Fonts.regular(8);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        // The background uses the real effect count rather than count(), which is safe because the
        // empty case has already returned.
        if (background.getValue()) glass(0, 0, W, effects.size() * ROW + 6);

        float y = 3;
        for (PotionEffect e : effects) {
            String name = StatCollector.func_74838_a(e.func_76453_d());
            // Amplifier 0 adds no number, while amplifier 1 appends " 2".
            if (e.func_76458_c() > 0) name += " " + (e.func_76458_c() + 1);
            String time = Potion.func_76389_a(e);

            // Centres the text vertically within its 12-unit row.
            float ty = y + (ROW - f.getHeight()) / 2f;
            f.drawString(name, 5, ty, 0xFFD5DAE3, shadow.getValue());
            // Right-aligns the time so that it ends 5 units from the panel's right edge.
            f.drawString(time, W - 5 - f.getWidth(time), ty, color.getColor(), shadow.getValue());
            y += ROW;
        }

        GlStateManager.func_179121_F();
    }
}
