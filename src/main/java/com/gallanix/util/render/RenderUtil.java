package com.gallanix.util.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

/**
 * Flat 2D shapes for the GUI and HUD: rectangles, rounded rectangles, circles, gradients and
 * clipping. Positions and sizes are floats in GUI units (x, y is the top-left corner); colours
 * are 0xAARRGGBB. A colour whose alpha is 0 draws nothing, and every shape leaves textures
 * enabled afterwards, so text and items drawn next need no extra setup.
 */
public class RenderUtil {

    /** Fewest and most straight pieces used for a quarter circle. */
    private static final int MIN_ARC = 3, MAX_ARC = 16;

    public static void rect(float x, float y, float w, float h, int color) {
        if (alpha(color) == 0 || w <= 0 || h <= 0) return;
        begin();
        color(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x, y + h);
        GL11.glVertex2f(x + w, y + h);
        GL11.glVertex2f(x + w, y);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
        end();
    }

    /** A filled rectangle whose corners are quarter circles of radius r. */
    public static void roundedRect(float x, float y, float w, float h, float r, int color) {
        if (alpha(color) == 0 || w <= 0 || h <= 0) return;
        r = clampRadius(r, w, h);
        // Without a radius the corners would be points, and a plain quad is cheaper.
        if (r <= 0) {
            rect(x, y, w, h, color);
            return;
        }
        float[] edge = outline(x, y, w, h, r, arcSteps(r));
        begin();
        color(color);
        // A rounded rectangle is convex, so a fan from its centre covers it exactly.
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(x + w / 2f, y + h / 2f);
        for (int i = 0; i < edge.length; i += 2) GL11.glVertex2f(edge[i], edge[i + 1]);
        // The first edge point again closes the fan.
        GL11.glVertex2f(edge[0], edge[1]);
        GL11.glEnd();
        end();
    }

    /**
     * The border of roundedRect(x, y, w, h, r): a band lineWidth GUI units wide lying just inside
     * that shape, so it lines up with a fill drawn at the same position. The width is in GUI
     * units rather than glLineWidth pixels, so it scales with the GUI like everything else.
     */
    public static void roundedOutline(float x, float y, float w, float h, float r, float lineWidth, int color) {
        if (alpha(color) == 0 || w <= 0 || h <= 0 || lineWidth <= 0) return;
        // A band wider than half the shape would cross itself; at that width it is a fill.
        if (lineWidth * 2 >= Math.min(w, h)) {
            roundedRect(x, y, w, h, r, color);
            return;
        }
        r = clampRadius(r, w, h);
        // Both edges use the same number of points, so point i of one pairs with point i of the
        // other. A corner sharper than the width gives an inner radius of 0: its arc collapses
        // onto the inner corner.
        int steps = arcSteps(r);
        float[] outer = outline(x, y, w, h, r, steps);
        float[] inner = outline(x + lineWidth, y + lineWidth, w - lineWidth * 2, h - lineWidth * 2,
                Math.max(0f, r - lineWidth), steps);
        begin();
        color(color);
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        for (int i = 0; i < outer.length; i += 2) {
            GL11.glVertex2f(outer[i], outer[i + 1]);
            GL11.glVertex2f(inner[i], inner[i + 1]);
        }
        // Back to the first pair, so the band has no gap where it started.
        GL11.glVertex2f(outer[0], outer[1]);
        GL11.glVertex2f(inner[0], inner[1]);
        GL11.glEnd();
        end();
    }

    /** A filled circle centred on cx, cy. */
    public static void circle(float cx, float cy, float r, int color) {
        if (alpha(color) == 0 || r <= 0) return;
        int steps = arcSteps(r) * 4;
        begin();
        color(color);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(cx, cy);
        // i runs to steps inclusive: the last point repeats the first and closes the circle.
        for (int i = 0; i <= steps; i++) {
            double a = Math.PI * 2 * i / steps;
            GL11.glVertex2f(cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r);
        }
        GL11.glEnd();
        end();
    }

    /** Fades from top (upper edge) to bottom (lower edge). */
    public static void gradientRect(float x, float y, float w, float h, int top, int bottom) {
        // Corners in order top-left, bottom-left, bottom-right, top-right.
        gradient(x, y, w, h, top, bottom, bottom, top);
    }

    /** Fades sideways, from left (left edge) to right (right edge). */
    public static void sideGradientRect(float x, float y, float w, float h, int left, int right) {
        gradient(x, y, w, h, left, left, right, right);
    }

    /**
     * Clips later drawing to the given rectangle, in GUI units, until endScissor(). GL counts
     * scissor pixels in the framebuffer, with its origin at the bottom-left.
     */
    public static void scissor(float x, float y, float w, float h) {
        Minecraft mc = Minecraft.func_71410_x();
        int[] box = scissorBox(x, y, w, h, new ScaledResolution(mc).func_78325_e(), mc.field_71440_d);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(box[0], box[1], box[2], box[3]);
    }

    public static void endScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    /**
     * The framebuffer box {x, y, width, height} for a GUI rectangle. Partly covered pixels are
     * kept (edges round outwards), and y is flipped: the bottom of the GUI rectangle, y + h, is
     * displayHeight - (y + h) * scale pixels above the bottom of the window.
     */
    private static int[] scissorBox(float x, float y, float w, float h, int scale, int displayHeight) {
        int left = (int) Math.floor(x * scale);
        int right = (int) Math.ceil((x + w) * scale);
        int top = (int) Math.floor(y * scale);
        int bottom = (int) Math.ceil((y + h) * scale);
        return new int[]{left, displayHeight - bottom, right - left, bottom - top};
    }

    private static void gradient(float x, float y, float w, float h, int tl, int bl, int br, int tr) {
        if ((alpha(tl) | alpha(bl) | alpha(br) | alpha(tr)) == 0 || w <= 0 || h <= 0) return;
        begin();
        // Smooth shading blends the corner colours across the quad; flat would take one corner's.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        vertex(x, y, tl);
        vertex(x, y + h, bl);
        vertex(x + w, y + h, br);
        vertex(x + w, y, tr);
        GL11.glEnd();
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        // The colours above went to GL directly, behind GlStateManager's back. Forgetting its
        // cached colour makes the reset to white below really reach GL.
        GlStateManager.func_179117_G();
        end();
    }

    private static void vertex(float x, float y, int color) {
        GL11.glColor4f(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f, alpha(color) / 255f);
        GL11.glVertex2f(x, y);
    }

    /**
     * The edge of a rounded rectangle, clockwise on screen from the top-left corner's left end,
     * as x, y pairs: steps + 1 points per corner. With r = 0 each corner's points all coincide.
     */
    private static float[] outline(float x, float y, float w, float h, float r, int steps) {
        // Arc centres, each r inside its corner, with the angle where its arc starts. GUI y grows
        // downwards, so growing angles turn clockwise on screen: 180 degrees points left, 270 up.
        float[][] corners = {
                {x + r, y + r, 180},
                {x + w - r, y + r, 270},
                {x + w - r, y + h - r, 0},
                {x + r, y + h - r, 90},
        };
        float[] pts = new float[4 * (steps + 1) * 2];
        int n = 0;
        for (float[] c : corners) {
            for (int i = 0; i <= steps; i++) {
                double a = Math.toRadians(c[2] + 90.0 * i / steps);
                pts[n++] = c[0] + (float) Math.cos(a) * r;
                pts[n++] = c[1] + (float) Math.sin(a) * r;
            }
        }
        return pts;
    }

    /** Corners may be at most half the smaller side: two of them then meet in a half circle. */
    private static float clampRadius(float r, float w, float h) {
        return Math.max(0f, Math.min(r, Math.min(w, h) / 2f));
    }

    /**
     * Pieces per quarter circle: about one per GUI unit of radius, so small dots stay cheap and
     * large corners stay round.
     */
    private static int arcSteps(float r) {
        return Math.max(MIN_ARC, Math.min(MAX_ARC, (int) Math.ceil(r)));
    }

    private static int alpha(int color) {
        return (color >>> 24) & 0xFF;
    }

    private static void color(int color) {
        GlStateManager.func_179131_c(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f, alpha(color) / 255f);
    }

    private static void begin() {
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Untextured shapes: with a texture bound, its texels would tint the colour.
        GlStateManager.func_179090_x();
        // The GUI's alpha test drops fragments under 0.1 alpha, which would cut off faint fills
        // and the transparent end of a gradient.
        GlStateManager.func_179118_c();
    }

    private static void end() {
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        // Back to white, so a texture drawn next isn't tinted with this shape's colour.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }
}
