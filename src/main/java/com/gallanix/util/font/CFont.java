package com.gallanix.util.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;

import org.lwjgl.opengl.GL11;

/**
 * A font whose glyphs are baked once with AWT into a single anti-aliased
 * texture, then every character is one textured quad. The whole font ends up
 * as one texture: one bind, one draw call for the entire string.
 *
 * Baked at twice the size, then drawn at half scale, which keeps the glyphs
 * sharp at any GUI scale.
 */
public class CFont {

    private static final float SS = 2.0f; // supersampling
    private static final int PAD = 3;     // padding inside each cell, unscaled
    private static final int FIRST = 32;
    private static final int LAST = 255;

    private final int[] cellX = new int[256], cellY = new int[256];
    private final int[] cellW = new int[256];
    private final int[] advance = new int[256];
    private final int atlasW = 1024;
    private int atlasH;
    private int cellH;
    private int glyphH;

    private final DynamicTexture texture;

    public CFont(Font base) {
        // Every metric below is in these enlarged pixels. Width, height and drawing divide by SS
        // again.
        Font font = base.deriveFont(base.getSize2D() * SS);
        BufferedImage tmp = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = tmp.createGraphics();
        hints(g);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        int ascent = fm.getAscent();
        glyphH = fm.getHeight();
        cellH = glyphH + PAD * 2;

        // First pass: measure everything and pack it onto the atlas.
        int x = 0, y = 0;
        for (int c = FIRST; c <= LAST; c++) {
            // Each character gets an advance of at least 1, so even zero-width characters own a
            // cell of their own.
            advance[c] = Math.max(1, fm.charWidth((char) c));
            cellW[c] = advance[c] + PAD * 2;
            // When the next cell would pass the 1024-pixel width it starts a new row. Rows are
            // cellH apart, so cells never overlap.
            if (x + cellW[c] > atlasW) {
                x = 0;
                y += cellH;
            }
            cellX[c] = x;
            cellY[c] = y;
            x += cellW[c];
        }
        g.dispose();

        // The needed height is the bottom of the last row, rounded up to a power of two. For
        // example, 300 becomes 512.
        int need = y + cellH;
        int h = 1;
        while (h < need) h <<= 1;
        atlasH = h;

        // Second pass: draw.
        BufferedImage img = new BufferedImage(atlasW, atlasH, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = img.createGraphics();
        hints(g2);
        g2.setFont(font);
        g2.setColor(Color.WHITE);
        for (int c = FIRST; c <= LAST; c++) {
            // The baseline sits ascent below the top of the cell, inset by PAD on both axes.
            g2.drawString(String.valueOf((char) c), cellX[c] + PAD, cellY[c] + PAD + ascent);
        }
        g2.dispose();

        texture = new DynamicTexture(img);
    }

    private static void hints(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    }

    /** Width in already scaled (GUI) units. */
    public float getWidth(String text) {
        if (text == null) return 0;
        float w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters outside 32 to 255 are measured as '?', the same substitution drawString
            // uses, so widths match what is drawn.
            if (c < FIRST || c > LAST) c = '?';
            w += advance[c];
        }
        return w / SS;
    }

    public float getHeight() {
        return glyphH / SS;
    }

    /**
     * Draw a string. Coordinates are in scaled GUI units; x and y mark the
     * top-left of the text. Alpha is taken from bits 24 to 31 of the color,
     * and an alpha of 0 counts as fully opaque.
     * 
     * @return the x coordinate right after the text, ready for the next call.
     */
    public float drawString(String text, float x, float y, int color) {
        if (text == null || text.isEmpty()) return x;
        int alpha = (color >>> 24) & 0xFF;
        // Colours written as plain 0xRRGGBB have alpha 0, and this rule makes them draw fully
        // visible.
        if (alpha == 0) alpha = 255;
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;

        GlStateManager.func_179147_l();
        // Colour blends by source alpha. The alpha channel uses ONE and ZERO, so the destination
        // alpha becomes the text's own alpha.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(r, g, b, alpha / 255f);
        GlStateManager.func_179144_i(texture.func_110552_b());
        // These parameters apply to the texture just bound. Linear filtering smooths the
        // half-scale downsampling.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        // This undoes the supersampling, so the pen positions below stay in baked pixels.
        GL11.glScalef(1 / SS, 1 / SS, 1f);

        GL11.glBegin(GL11.GL_QUADS);
        float penX = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < FIRST || c > LAST) c = '?';
            // The quad starts PAD to the left of the pen, so the glyph drawn at cellX + PAD lands on
            // the pen. The pen then moves by advance rather than cellW, so neighbouring padding overlaps.
            float x0 = penX - PAD;
            float x1 = x0 + cellW[c];
            float y0 = -PAD;
            float y1 = cellH - PAD;
            float u0 = cellX[c] / (float) atlasW;
            float u1 = (cellX[c] + cellW[c]) / (float) atlasW;
            float v0 = cellY[c] / (float) atlasH;
            float v1 = (cellY[c] + cellH) / (float) atlasH;
            GL11.glTexCoord2f(u0, v0);
            GL11.glVertex2f(x0, y0);
            GL11.glTexCoord2f(u0, v1);
            GL11.glVertex2f(x0, y1);
            GL11.glTexCoord2f(u1, v1);
            GL11.glVertex2f(x1, y1);
            GL11.glTexCoord2f(u1, v0);
            GL11.glVertex2f(x1, y0);
            penX += advance[c];
        }
        GL11.glEnd();
        GL11.glPopMatrix();

        // Reset the color to white.
        GlStateManager.func_179131_c(1, 1, 1, 1);

        return x + penX / SS;
    }

    public float drawString(String text, float x, float y, int color, boolean shadow) {
        if (shadow) {
            // The mask clears the low two bits of each channel so the shift cannot spill one
            // channel into the next. Each channel drops to a quarter while alpha is kept, so
            // 0xFFFFFF becomes 0x3F3F3F.
            int shadowColor = (color & 0xFCFCFC) >> 2 | (color & 0xFF000000);
            drawString(text, x + 0.6f, y + 0.6f, shadowColor);
        }
        return drawString(text, x, y, color);
    }

    /** Convenience for centered strings, x is then the center. */
    public void drawCentered(String text, float cx, float y, int color) {
        // getWidth is already in GUI units, so half of it moves the start left of the centre.
        drawString(text, cx - getWidth(text) / 2f, y, color);
    }
}
