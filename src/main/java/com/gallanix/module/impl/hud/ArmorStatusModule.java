/*
 * Draws a column of item icons for the entries of field_70460_b and, when Show Held Item is on,
 * the stack from func_70694_bm, one per 18-unit row. onRender pushes a matrix, moves to the module
 * position and scales by the scale setting. It then calls drawStack once per row with a rising row
 * index, so each row sits 18 units below the one before. getWidth and getHeight use the same ROW
 * and baseWidth values as the drawing, so the reported box matches what is drawn at any scale.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.gui.hudeditor.HudEditor;
import com.gallanix.hud.HudModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class ArmorStatusModule extends HudModule {

    /**
     * Row pitch in unscaled units: 17 units of background plus a 1-unit gap, which is why
     * getHeight takes 1 off for the last row.
     */
    private static final float ROW = 18f;

    private final BooleanSetting showDurability =
            new BooleanSetting("Show Durability", "Show the durability number", true);
    private final BooleanSetting showHeld =
            new BooleanSetting("Show Held Item", "Also show the item in your hand", false);

    public ArmorStatusModule() {
        super("Armor Status", "Shows your armor and its durability", 100f, 130f);
        addSetting(showDurability, showHeld);
    }

    private int rows() { return showHeld.getValue() ? 5 : 4; }

    private float baseWidth() {
        // 4 units of padding plus 18 for the icon, and 32 more for the durability number; with
        // durability shown the unscaled width is 54.
        return 4f + 18f + (showDurability.getValue() ? 32f : 0f);
    }

    @Override
    public float getWidth() { return baseWidth() * scale.getFloat(); }
    @Override
    public float getHeight() { return (rows() * ROW - 1f) * scale.getFloat(); }

    @Override
    public void onRender() {
        // The early return comes before the matrix push, so push and pop stay paired on every
        // path.
        if (mc.field_71474_y.field_74330_P || mc.field_71439_g == null) return;
        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0f);
        GlStateManager.func_179152_a(s, s, 1f);

        int row = 0;
        // armor from head (index 3) down to boots (index 0)
        for (int i = 3; i >= 0; i--) {
            drawStack(mc.field_71439_g.field_71071_by.field_70460_b[i], row++);
        }
        if (showHeld.getValue()) {
            drawStack(mc.field_71439_g.func_70694_bm(), row);
        }

        GlStateManager.func_179121_F();
    }

    private void drawStack(ItemStack stack, int row) {
        float ry = row * ROW;
        float w = baseWidth();

        // A null stack is skipped entirely in normal play, but inside the HudEditor its background
        // is still drawn so the empty row stays visible.
        if (stack == null && !(mc.field_71462_r instanceof HudEditor)) {
            return;
        }

        if (background.getValue()) {
            RenderUtil.roundedRect(0, ry, w, ROW - 1f, 3f, 0x99101217);
        }
        if (stack == null) return;

        // These GlStateManager and RenderHelper calls set up GL state for the two item draws and
        // undo it afterwards. The color is reset to white at the end so the durability text and
        // later drawing are not tinted.
        GlStateManager.func_179091_B();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        RenderHelper.func_74520_c();
        mc.func_175599_af().func_180450_b(stack, 1, (int) ry);
        mc.func_175599_af().func_175030_a(mc.field_71466_p, stack, 1, (int) ry);
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

        if (showDurability.getValue() && stack.func_77984_f()) {
            int max = stack.func_77958_k();
            int left = max - stack.func_77952_i();
            // A max of zero or less counts as full instead of dividing by zero; e.g. 100 left of
            // 400 gives 0.25, a quarter of the way from 0xFFEF4444 toward 0xFF22C55E.
            float frac = max <= 0 ? 1f : (float) left / max;
            CFont f = Fonts.regular(8);
            int col = ColorUtil.lerp(0xFFEF4444, 0xFF22C55E, frac);
            // Text starts at x 22, just past the icon, and is centred vertically in the 17-unit
            // row using the font height.
            f.drawString(String.valueOf(left), 22f, ry + (ROW - 1f - f.getHeight()) / 2f, col, shadow.getValue());
        }
    }
}
