/*
 * Draws a custom title screen: a banded gradient, upward-drifting particles, a title, a column of
 * five buttons with per-button hover animation, a redeem button and a footer. Layout comes from
 * buttonsTop and redeemButton, which the click handler calls again so the hit areas match what was
 * drawn. The click handler then opens the matching screen or quits.
 */
package com.gallanix.gui.menu;

import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraftforge.fml.client.GuiModList;

/**
 * Combo Client main menu: vertical gradient background with drifting particles,
 * rounded buttons with hover animation, and custom text labels.
 */
public class ComboMainMenu extends GuiScreen {
    /**
     * Order matters: the click handler maps index 0 to 3 to screens and any later index to
     * quitting, and rendering styles the last label as the quit button.
     */
    private static final String[] LABELS = {"Singleplayer", "Multiplayer", "Options", "Mods", "Quit Game"};
    private static final float BW = 220, BH = 24, GAP = 7;
    /**
     * One easing value per label, from 0 (idle) to 1 (hovered), driving width, fill, border and
     * text colour.
     */
    private final Animation[] hover = new Animation[LABELS.length];

    private static final int PARTICLES = 45;
    /**
     * Particle x and y are fractions of the screen (0 to 1), so they stay in place across resizes;
     * ps is the radius and pv the rise speed in screen heights per second.
     */
    private final float[] px = new float[PARTICLES], py = new float[PARTICLES];
    private final float[] ps = new float[PARTICLES], pv = new float[PARTICLES];
    private long lastNano = System.nanoTime();

    public ComboMainMenu() {
        // The fixed seed gives the same particle layout every time the menu is built.
        Random rnd = new Random(7);
        for (int i = 0; i < hover.length; i++) hover[i] = new Animation(0);
        for (int i = 0; i < PARTICLES; i++) {
            px[i] = rnd.nextFloat();
            py[i] = rnd.nextFloat();
            ps[i] = 1f + rnd.nextFloat() * 2.5f;
            pv[i] = 0.01f + rnd.nextFloat() * 0.03f;
        }
    }

    @Override public boolean func_73868_f() { return false; }

    private float buttonsTop() {
        CFont tf = Fonts.bold(34);
        // Five buttons give 5 * 24 + 4 * 7 = 148 px.
        float blockH = LABELS.length * BH + (LABELS.length - 1) * GAP;
        float total = tf.getHeight() + 28 + blockH;
        // Centres title, 28 px gap and buttons as one block, never closer than 6 px to the top:
        // with a 30-px title, total is 206, so at height 300 top is 47 and buttons start at 105.
        float top = Math.max(6, (field_146295_m - total) / 2f);
        return top + tf.getHeight() + 28;
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;

        // Dark blue vertical gradient background
        int bands = 40;
        // Bands are drawn 1 px taller than their spacing so fractional heights leave no gaps
        // between them.
        float bh = (float) field_146295_m / bands;
        for (int i = 0; i < bands; i++) {
            int c = ColorUtil.lerp(0xFF050A1A, 0xFF0B2A6B, (float) i / bands);
            RenderUtil.rect(0, i * bh, field_146294_l, bh + 1, c);
        }
        // Drifting particles
        for (int i = 0; i < PARTICLES; i++) {
            // Moves up 1% to 4% of the screen height per second, scaled by frame time.
            py[i] -= pv[i] * dt;
            // Wraps a particle that leaves above the top to just below the bottom, so it re-enters
            // from off screen.
            if (py[i] < -0.02f) py[i] = 1.02f;
            RenderUtil.circle(px[i] * field_146294_l, py[i] * field_146295_m, ps[i],
                    ColorUtil.withAlpha(0xFF60A5FA, 22 + (int) (ps[i] * 9)));
        }

        // Logo (simple clean custom text)
        CFont tf = Fonts.bold(34);
        // Repeats the top computation of buttonsTop; both must stay the same or the title and
        // buttons drift apart.
        float blockH = LABELS.length * BH + (LABELS.length - 1) * GAP;
        float total = tf.getHeight() + 28 + blockH;
        float top = Math.max(6, (field_146295_m - total) / 2f);
        String a = "COMBO ", b = "CLIENT";
        float tw = tf.getWidth(a) + tf.getWidth(b);
        float tx = (field_146294_l - tw) / 2f;
        tf.drawString(a, tx, top, 0xFFFFFFFF);
        tf.drawString(b, tx + tf.getWidth(a), top, 0xFF3B82F6);

        RenderUtil.roundedRect(field_146294_l / 2f - 70, top + tf.getHeight() + 3, 140, 2, 1, 0xFF3B82F6);
        Fonts.regular(8).drawCentered("MINECRAFT 1.8.9  |  PVP CLIENT", field_146294_l / 2f, top + tf.getHeight() + 11, 0xFF9AA6BF);

        // Buttons
        float by = buttonsTop();
        CFont f = Fonts.bold(10);
        for (int i = 0; i < LABELS.length; i++) {
            float x = (field_146294_l - BW) / 2f;
            boolean hv = ClickGui.inside(mx, my, x, by, BW, BH);
            hover[i].update(hv ? 1f : 0f, 14f, dt);
            float t = hover[i].get();
            boolean quit = i == LABELS.length - 1;
            // The hover animation widens the button by up to 5 px on each side, centred.
            float ex = 5 * t;
            int fill = ColorUtil.lerp(0xFF121826, quit ? 0xFF6B1D24 : 0xFF1B3A73, t);
            int border = ColorUtil.lerp(0xFF2C3240, quit ? 0xFFEF4444 : 0xFF3B82F6, t);
            RenderUtil.roundedRect(x - ex, by, BW + ex * 2, BH, 6, border);
            // The fill is inset by 1 px inside the border rect, leaving a 1-px ring of border
            // colour.
            RenderUtil.roundedRect(x - ex + 1, by + 1, BW + ex * 2 - 2, BH - 2, 5, fill);
            f.drawCentered(LABELS[i], field_146294_l / 2f, by + (BH - f.getHeight()) / 2f, ColorUtil.lerp(0xFFD5DAE3, 0xFFFFFFFF, t));
            by += BH + GAP;
        }

        // Redeem Code button (top-right, glow style)
        float[] rc = redeemButton();
        boolean hrc = ClickGui.inside(mx, my, rc[0], rc[1], rc[2], rc[3]);
        RenderUtil.roundedRect(rc[0], rc[1], rc[2], rc[3], 6, ColorUtil.withAlpha(0xFF3B82F6, hrc ? 0xB0 : 0x60));
        RenderUtil.roundedOutline(rc[0], rc[1], rc[2], rc[3], 6, 1, ColorUtil.withAlpha(0xFF3B82F6, 0xEE));
        // gift icon + text
        float gx = rc[0] + 9, gy = rc[1] + 6;
        RenderUtil.rect(gx, gy + 3, 10, 7, 0xFFDCE8FF);
        RenderUtil.rect(gx - 1, gy + 1, 12, 3, 0xFFFFFFFF);
        RenderUtil.rect(gx + 4.2f, gy + 1, 1.6f, 9, 0xFF3B82F6);
        CFont rf = Fonts.bold(9);
        // The label is centred 7 px right of the button centre to leave room for the gift icon.
        rf.drawCentered("Redeem Code", rc[0] + rc[2] / 2f + 7, rc[1] + (rc[3] - rf.getHeight()) / 2f, 0xFFFFFFFF);

        // Footer
        CFont sf = Fonts.regular(8);
        sf.drawString("Minecraft 1.8.9", 6, field_146295_m - 14, 0xFF9AA6BF);
        sf.drawCentered("FPS " + Minecraft.func_175610_ah(), field_146294_l / 2f, field_146295_m - 14, 0xFF9AA6BF);
        String v = "Combo Client v1.0";
        sf.drawString(v, field_146294_l - 6 - sf.getWidth(v), field_146295_m - 14, 0xFF9AA6BF);
    }

    private float[] redeemButton() {
        // Returns x, y, width and height; it ends 8 px from the right edge, since width - 118 +
        // 110 = width - 8.
        return new float[]{field_146294_l - 118, 8, 110, 22};
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        if (btn != 0) return;
        float[] rc = redeemButton();
        // The redeem button is tested before the column of buttons.
        if (ClickGui.inside(mx, my, rc[0], rc[1], rc[2], rc[3])) {
            field_146297_k.func_147108_a(new RedeemScreen(this));
            return;
        }
        // Starts from the same top and step as rendering so each click maps to the button drawn
        // there.
        float by = buttonsTop();
        for (int i = 0; i < LABELS.length; i++) {
            float x = (field_146294_l - BW) / 2f;
            if (ClickGui.inside(mx, my, x, by, BW, BH)) {
                switch (i) {
                    case 0: field_146297_k.func_147108_a(new GuiSelectWorld(this)); break;
                    case 1: field_146297_k.func_147108_a(new GuiMultiplayer(this)); break;
                    case 2: field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y)); break;
                    case 3: field_146297_k.func_147108_a(new GuiModList(this)); break;
                    // The last index, the quit label, falls here.
                    default: field_146297_k.func_71400_g(); break;
                }
                return;
            }
            by += BH + GAP;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException { }
}
