/*
 * Draws a grid of key tiles that fade between an idle and a pressed color while their binding is
 * held, with optional space, mouse-button and sneak/sprint rows. onRender measures the frame time
 * once and pushes a translated, scaled matrix. It then lays out the rows from top to bottom,
 * calling drawKey or drawSpace for each tile. Those calls step that tile's Animation slot using
 * the frame time. getWidth and getHeight use the same unscaled layout math, so the reported box
 * matches what is drawn.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.CpsCounter;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * Draws the W/A/S/D/Space keys plus the mouse buttons with CPS counters.
 * Each key lights up (smoothly animated) while it is held down.
 */
public class KeystrokesModule extends HudModule {

    /**
     * Unscaled spacing between neighbouring keys and rows, used by both the size math and the
     * layout.
     */
    private static final float GAP = 2f;

    private final BooleanSetting showSpace = new BooleanSetting("Show Space", "Show the spacebar", true);
    private final BooleanSetting showMouse = new BooleanSetting("Show Mouse", "Show left / right mouse buttons", true);
    private final BooleanSetting showCps = new BooleanSetting("Show CPS", "Show CPS under the mouse buttons", true);
    private final BooleanSetting showSneak = new BooleanSetting("Show Sneak/Sprint", "Show sneak and sprint keys", false);
    private final NumberSetting keySize = new NumberSetting("Key Size", "Size of each key", 24, 20, 34, 2);

    /** 0..4 = W A S D Space, 5/6 = LMB/RMB, 7 = Sneak, 8 = Sprint. */
    private final Animation[] anims = new Animation[9];
    /**
     * lastNano and frameDt carry the frame time from onRender into drawKey and drawSpace, which
     * run later in the same frame.
     */
    private long lastNano = System.nanoTime();
    private float frameDt = 0.016f;

    public KeystrokesModule() {
        super("Keystrokes", "Shows the keys and mouse buttons you press", 4, 128);
        addSetting(showSpace, showMouse, showCps, showSneak, keySize);
        // Every slot is filled here because drawKey and drawSpace index anims without a null
        // check.
        for (int i = 0; i < anims.length; i++) anims[i] = new Animation(0f);
    }

    private float baseWidth() {
        // Three keys plus two gaps: at key size 24 this is 24*3 + 2*2 = 76.
        return keySize.getFloat() * 3 + GAP * 2;
    }

    private float baseHeight() {
        int rows = 2; // W row + A S D row
        if (showSpace.getValue()) rows++;
        if (showMouse.getValue()) rows++;
        if (showSneak.getValue()) rows++;
        // Counts the rows onRender draws; with every optional row on and size 24: 5*24 + 4*2 =
        // 128.
        return rows * keySize.getFloat() + (rows - 1) * GAP;
    }

    @Override
    public float getWidth() {
        return baseWidth() * scale.getFloat();
    }

    @Override
    public float getHeight() {
        return baseHeight() * scale.getFloat();
    }

    private String keyLabel(KeyBinding kb, String fallback) {
        int code = kb.func_151463_i();
        // Only codes above zero are looked up, and only names of at most two characters replace
        // the fallback letter.
        if (code > 0) {
            String n = Keyboard.getKeyName(code);
            if (n != null && n.length() <= 2) return n.toUpperCase();
        }
        return fallback;
    }

    @Override
    public void onRender() {
        // Returning here also skips the lastNano update, so the next frame's elapsed time spans
        // the hidden period and relies on the cap below.
        if (mc.field_71474_y.field_74330_P) return;
        long now = System.nanoTime();
        // Seconds since the last render, capped at 0.05: 16,666,667 ns gives about 0.0167, and a
        // long pause still counts as only 0.05.
        frameDt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;

        float size = keySize.getFloat();
        float scale = this.scale.getFloat();
        float full = baseWidth();

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        // Everything after this is in unscaled layout units; the pop at the end must pair with
        // this push.
        GlStateManager.func_179152_a(scale, scale, 1f);

        float y = 0;
        // One key plus a gap, used both as the column offset and as the row advance.
        float step = size + GAP;
        // row 1: W
        drawKey(0, step, y, size, size, keyLabel(mc.field_71474_y.field_74351_w, "W"), null,
                mc.field_71474_y.field_74351_w.func_151470_d());
        y += step;
        // row 2: A S D
        drawKey(1, 0, y, size, size, keyLabel(mc.field_71474_y.field_74370_x, "A"), null,
                mc.field_71474_y.field_74370_x.func_151470_d());
        drawKey(2, step, y, size, size, keyLabel(mc.field_71474_y.field_74368_y, "S"), null,
                mc.field_71474_y.field_74368_y.func_151470_d());
        drawKey(3, step * 2, y, size, size, keyLabel(mc.field_71474_y.field_74366_z, "D"), null,
                mc.field_71474_y.field_74366_z.func_151470_d());
        y += step;

        if (showSpace.getValue()) {
            drawSpace(y, full, size, mc.field_71474_y.field_74314_A.func_151470_d());
            y += step;
        }
        // Half-width tiles for two-tile rows: (76 - 2) / 2 = 37 at key size 24, so two halves and
        // one gap fill the full width.
        float half = (full - GAP) / 2f;
        if (showMouse.getValue()) {
            // With CPS off the sub text is null, and drawKey centers the label alone.
            String leftCps = showCps.getValue() ? CpsCounter.getLeft() + " CPS" : null;
            String rightCps = showCps.getValue() ? CpsCounter.getRight() + " CPS" : null;
            drawKey(5, 0, y, half, size, "LMB", leftCps, mc.field_71474_y.field_74312_F.func_151470_d());
            drawKey(6, half + GAP, y, half, size, "RMB", rightCps, mc.field_71474_y.field_74313_G.func_151470_d());
            y += step;
        }
        if (showSneak.getValue()) {
            // Without mc.field_71439_g, both tiles count as released.
            boolean sneak = mc.field_71439_g != null && mc.field_71439_g.func_70093_af();
            boolean sprint = mc.field_71439_g != null && mc.field_71439_g.func_70051_ag();
            drawKey(7, 0, y, half, size, "Sneak", null, sneak);
            drawKey(8, half + GAP, y, half, size, "Sprint", null, sprint);
        }

        GlStateManager.func_179121_F();
    }

    private int idleColor() {
        // Tiles with the background off have alpha 0 when idle, so they appear only as the pressed
        // color blends in.
        return background.getValue() ? 0x99101217 : 0x00101217;
    }

    private int pressedColor() {
        // Keeps the setting's RGB and forces alpha to 0xCC, so 0xFF3A7BFF becomes 0xCC3A7BFF.
        return (color.getColor() & 0xFFFFFF) | 0xCC000000;
    }

    private void drawKey(int idx, float x, float y, float w, float h, String label, String sub, boolean down) {
        Animation anim = anims[idx];
        // Moves the slot toward 1 while held and toward 0 when released; p then blends both the
        // fill and the text color.
        anim.update(down ? 1f : 0f, 20f, frameDt);
        float p = anim.get();
        RenderUtil.roundedRect(x, y, w, h, 3, ColorUtil.lerp(idleColor(), pressedColor(), p));
        int textColor = ColorUtil.lerp(0xFFB4BCC8, 0xFFFFFFFF, p);
        if (sub == null) {
            // Labels of one or two characters use size 11, and longer ones such as "LMB" or
            // "Sneak" use 9.
            CFont f = label.length() <= 2 ? Fonts.bold(11) : Fonts.bold(9);
            f.drawString(label, x + (w - f.getWidth(label)) / 2f, y + (h - f.getHeight()) / 2f, textColor, shadow.getValue());
        } else {
            CFont f = Fonts.bold(9);
            CFont subFont = Fonts.regular(8);
            // The label and sub text are stacked as one block and centered vertically; the sub
            // text starts one label-height below ty.
            float total = f.getHeight() + subFont.getHeight();
            float ty = y + (h - total) / 2f;
            f.drawString(label, x + (w - f.getWidth(label)) / 2f, ty, textColor, shadow.getValue());
            subFont.drawString(sub, x + (w - subFont.getWidth(sub)) / 2f, ty + f.getHeight(),
                    ColorUtil.lerp(0xFF8A93A3, 0xFFFFFFFF, p));
        }
    }

    private void drawSpace(float y, float w, float h, boolean down) {
        // Slot 4 is the spacebar, drawn as a full-width tile with a centered 18-wide bar instead
        // of a label.
        Animation anim = anims[4];
        anim.update(down ? 1f : 0f, 20f, frameDt);
        float p = anim.get();
        RenderUtil.roundedRect(0, y, w, h, 3, ColorUtil.lerp(idleColor(), pressedColor(), p));
        RenderUtil.roundedRect(w / 2f - 9, y + h / 2f - 1, 18, 2, 1, ColorUtil.lerp(0xFFB4BCC8, 0xFFFFFFFF, p));
    }
}
