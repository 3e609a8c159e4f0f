/*
 * Shows one line with the inventory counts of four items, each name drawn in its own colour
 * followed by the count in white. baseW measures the same text that onRender draws, so the
 * reported box and the background match the drawn row. Counts come from InventoryCounter on every
 * measure and draw call.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class ResourceCounterModule extends HudModule {

    /**
     * ITEMS, NAMES and COLORS are parallel arrays read by the same index, so they must keep the
     * same length and order.
     */
    private static final Item[] ITEMS = {
            Items.field_151042_j, Items.field_151043_k, Items.field_151045_i, Items.field_151166_bC
    };
    private static final String[] NAMES = {"Iron", "Gold", "Diamond", "Emerald"};
    private static final int[] COLORS = {0xFFD8D8D8, 0xFFFACC15, 0xFF5EEAD4, 0xFF22C55E};
    private static final float PAD = 5;

    public ResourceCounterModule() {
        super("Resource Counter", "Iron, gold, diamonds and emeralds (Bed Wars)", 530, 268);
    }

    /**
     * Builds the text used only for measuring; it must match NAMES[i] + " " plus the count that
     * onRender draws.
     */
    private String part(int i) {
        return NAMES[i] + " " + InventoryCounter.count(ITEMS[i]);
    }

    private float baseW() {
        CFont f = Fonts.regular(9);
        float w = PAD * 2;
        for (int i = 0; i < ITEMS.length; i++) {
            // The 8-unit gap is added only between parts, matching the +8 in onRender; four parts
            // 30 wide give 10 + 120 + 24 = 154.
            w += f.getWidth(part(i)) + (i > 0 ? 8 : 0);
        }
        return w;
    }

    @Override
    public float getWidth() { return baseW() * scale.getFloat(); }

    @Override
    public float getHeight() {
        // Font height plus 8, the same unscaled height h that onRender uses for the background.
        return (Fonts.regular(9).getHeight() + PAD * 2 - 2) * scale.getFloat();
    }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P) return;

        CFont f = Fonts.regular(9);
        float h = f.getHeight() + PAD * 2 - 2;
        float s = scale.getFloat();

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        // baseW is recomputed here, so the background always fits the current counts.
        if (background.getValue()) glass(0, 0, baseW(), h);

        float x = PAD;
        // Centres the text vertically inside the padded box.
        float ty = (h - f.getHeight()) / 2f;
        for (int i = 0; i < ITEMS.length; i++) {
            // The return value of drawString becomes the next x, so each count starts right after
            // its name.
            x = f.drawString(NAMES[i] + " ", x, ty, COLORS[i], shadow.getValue());
            x = f.drawString(String.valueOf(InventoryCounter.count(ITEMS[i])), x, ty,
                    -1, shadow.getValue()) + 8;
        }

        GlStateManager.func_179121_F();
    }
}
