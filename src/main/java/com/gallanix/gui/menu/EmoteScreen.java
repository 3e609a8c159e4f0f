package com.gallanix.gui.menu;

import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Radial emote selector - a pie wheel of the {@link Emote} values.
 * The hovered sector is highlighted; a click or its number key plays it, Esc closes.
 * The {@link EmoteManager} does the actual playback; this class only draws the
 * wheel.
 */
public class EmoteScreen extends GuiScreen {

    /** Inner and outer radius of the ring, in screen pixels. */
    private static final float INNER = 34f, OUTER = 96f;

    /**
     * Sector i is centred at angle i × (2π / EMOTES.length), so this array's order fixes both the
     * clockwise layout and the number key of each emote.
     */
    private static final Emote[] EMOTES = Emote.values();

    // Handed to EmoteManager.play together with the picked emote.
    private final boolean frontCamera;

    /** Whole-wheel open animation - eased 0..1. */
    private final Animation open = new Animation(0f);
    /** Per-sector hover animation - eased 0..1. */
    private final Animation[] hover = new Animation[EMOTES.length];

    /**
     * Frame clock; the first frame measures its delta from construction.
     */
    private long lastNano = System.nanoTime();

    public EmoteScreen(boolean frontCamera) {
        this.frontCamera = frontCamera;
        for (int i = 0; i < hover.length; i++) hover[i] = new Animation(0f);
    }

    @Override
    public boolean func_73868_f() { return false; }

    /**
     * Returns the sector under the point, or -1 closer than 0.8 × INNER or farther than 1.3 ×
     * OUTER from the centre (27.2 and 124.8 px); -1 makes a click stop the emote.
     */
    private int sliceAt(int mx, int my) {
        float dx = mx - field_146294_l / 2f, dy = my - field_146295_m / 2f;
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        if (d < INNER * 0.8f || d > OUTER * 1.3f) return -1;
        // Screen y grows downward, so atan2(dx, -dy) starts at the top and grows clockwise,
        // matching the sin / -cos placement in slice.
        double a = Math.atan2(dx, -dy);   // 0 = top, clockwise
        if (a < 0) a += Math.PI * 2;
        double step = Math.PI * 2 / EMOTES.length;
        // Adding half a step centres each sector on its angle. With 8 emotes, step is 45°, so 350°
        // gives (350 + 22.5) mod 360 = 12.5°, which is sector 0.
        return (int) (((a + step / 2) % (Math.PI * 2)) / step);
    }

    /** One pie sector (or ring band) - angles in radians, 0 = top. */
    private void slice(float cx, float cy, double a0, double a1, float r0, float r1, int color) {
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179129_p();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // The colour is packed ARGB; each channel is split out and scaled to 0..1.
        GlStateManager.func_179131_c((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f,
                (color & 255) / 255f, (color >>> 24 & 255) / 255f);
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        int seg = 24;
        // Outer and inner vertices alternate: 25 pairs form the band as 48 triangles, and r0 = 0
        // collapses it into a filled pie.
        for (int i = 0; i <= seg; i++) {
            double a = a0 + (a1 - a0) * i / seg;
            float s = (float) Math.sin(a), c = (float) -Math.cos(a);
            GL11.glVertex2f(cx + s * r1, cy + c * r1);
            GL11.glVertex2f(cx + s * r0, cy + c * r0);
        }
        GL11.glEnd();
        GlStateManager.func_179098_w();
        // The tint is reset to white so later drawing is not coloured by the last sector.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        // Capped at 50 ms so a stalled frame does not snap the animations to their end.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;

        open.update(1f, 16f, dt);
        float cx = field_146294_l / 2f, cy = field_146295_m / 2f;
        // Scales the whole wheel from 85% to 100% as it opens.
        float k = 0.85f + 0.15f * open.get();

        int sel = sliceAt(mx, my);
        // gap is trimmed in radians from both edges of every sector to leave a seam between
        // neighbours.
        double step = Math.PI * 2 / EMOTES.length, gap = 0.035;
        CFont nf = Fonts.bold(9);

        for (int i = 0; i < EMOTES.length; i++) {
            hover[i].update(i == sel ? 1f : 0f, 14f, dt);
            float h = hover[i].get();
            double a0 = i * step - step / 2 + gap, a1 = i * step + step / 2 - gap;
            float r1 = (OUTER + 6f * h) * k;
            // Panel fill, then a brighter accent band along the outer edge on hover.
            int bg = h > 0.01f ? 0xD9_183A7A : 0xCC_0B1224;
            slice(cx, cy, a0, a1, INNER * k, r1, bg);
            slice(cx, cy, a0, a1, r1 - 2f, r1, h > 0.01f ? 0xFF_3B82F6 : 0x54_FFFFFF);

            double mid = i * step;
            // Labels sit mid-ring, (34 + 96) / 2 = 65 px from the centre at full size.
            float tr = (INNER + OUTER) / 2f * k;
            float tx = cx + (float) Math.sin(mid) * tr, ty = cy - (float) Math.cos(mid) * tr;
            nf.drawCentered(EMOTES[i].displayName, tx, ty - nf.getHeight() / 2f - 3, 0xFFFFFFFF);
            Fonts.regular(7).drawCentered(String.valueOf(i + 1), tx, ty + 5, 0xFF9AA6BF);
        }

        // Stop button in the hub.
        slice(cx, cy, 0, Math.PI * 2, 0, 30f * k, 0xE6_0B1224);
        CFont cf = Fonts.bold(8);
        String mid = sel >= 0 ? EMOTES[sel].displayName
                : (EmoteManager.current() != null ? "Stop" : "Emotes");
        cf.drawCentered(mid, cx, cy - cf.getHeight() / 2f, sel >= 0 ? 0xFF3B82F6 : 0xFFEAF0FF);

        Fonts.regular(8).drawCentered("Move to stop the emote", cx, cy + OUTER * k + 16f, 0xFF9AA6BF);
    }

    private void choose(int i) {
        // The screen closes first, then the emote starts or stops.
        field_146297_k.func_147108_a(null);
        if (i >= 0 && i < EMOTES.length) EmoteManager.play(EMOTES[i], frontCamera);
        else EmoteManager.stop();   // click outside the ring (or on Stop)
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        if (btn == 0) choose(sliceAt(mx, my));
    }

    @Override
    protected void func_73869_a(char c, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_PERIOD) {
            field_146297_k.func_147108_a(null);
        } else if (c >= '1' && c <= '0' + EMOTES.length) {
            choose(c - '1');
        }
    }
}
