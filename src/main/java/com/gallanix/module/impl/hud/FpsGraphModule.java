/*
 * Keeps the last 60 func_175610_ah samples in hist, taking one on every fifth onUpdate call.
 * onRender draws them as a line graph under an FPS label. Once hist is full, each new sample
 * shifts the array left by one, so index 0 is always the oldest and the graph scrolls in from the
 * right.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class FpsGraphModule extends HudModule {

    private static final int N = 60;
    private static final float W = 96f, H = 40f;

    private final int[] hist = new int[N];
    /**
     * Number of valid samples in hist; it grows to N and then stays there.
     */
    private int count = 0;
    private int tick = 0;

    public FpsGraphModule() {
        super("FPS Graph", "A live graph of your FPS", 330f, 280f);
    }

    @Override public float getWidth() { return W * scale.getFloat(); }
    @Override public float getHeight() { return H * scale.getFloat(); }

    @Override
    public void onUpdate() {
        tick++;
        if (tick % 5 == 0) {           // sample a few times per second
            if (count < N) {
                hist[count++] = Minecraft.func_175610_ah();
            } else {
                System.arraycopy(hist, 1, hist, 0, N - 1);
                hist[N - 1] = Minecraft.func_175610_ah();
            }
        }
    }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P) return;
        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0f);
        GlStateManager.func_179152_a(s, s, 1f);

        if (background.getValue()) glass(0f, 0f, W, H);
        CFont f = Fonts.regular(8);
        f.drawString("FPS " + Minecraft.func_175610_ah(), 5f, 3f, color.getColor(), shadow.getValue());

        // A line strip needs at least two points.
        if (count > 1) {
            // The vertical scale is the highest sample but never under 60, so a low, steady rate
            // does not fill the whole height; if samples peak at 144, a value of 72 sits at mid
            // height.
            int max = 60;
            for (int i = 0; i < count; i++) max = Math.max(max, hist[i]);
            float gx = 5f, gw = W - 10f, gy = 14f, gh = H - 19f;

            GlStateManager.func_179147_l();
            GlStateManager.func_179090_x();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            int c = color.getColor();
            // Splits the 0xRRGGBB parts of the color setting into 0..1 floats for the line; the
            // setting's alpha is ignored and 1 is used.
            GlStateManager.func_179131_c(((c >> 16) & 255) / 255f, ((c >> 8) & 255) / 255f,
                    (c & 255) / 255f, 1f);

            GL11.glLineWidth(1.5f);
            GL11.glBegin(GL11.GL_LINE_STRIP);
            for (int i = 0; i < count; i++) {
                // x spacing always divides by N - 1, so a partly filled history draws from the
                // left and reaches the right edge only once 60 samples exist.
                float px = gx + gw * i / (N - 1);
                float py = gy + gh - gh * hist[i] / max;
                GL11.glVertex2f(px, py);
            }
            GL11.glEnd();
            GL11.glLineWidth(1f);

            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        }

        GlStateManager.func_179121_F();
    }
}
