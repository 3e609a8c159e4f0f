package com.gallanix.cosmetics;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;

import org.lwjgl.opengl.GL11;

/**
 * A cape texture. Built-in capes are one strip image (frames in reading
 * order); folder capes come as one PNG per frame. Either way the frames are
 * decoded once and uploaded to a single dynamic texture that the active frame
 * copies into, so cape renderers only ever bind one texture id.
 *
 * The frame index is derived from wall-clock time.
 */
public class CapeTexture {

    private final List<int[]> frames = new ArrayList<int[]>();
    private final int w;
    private final int h;
    private final float fps;
    private DynamicTexture texture;
    /**
     * -1 matches no frame index, so the first bind always uploads.
     */
    private int shown = -1;

    private CapeTexture(int w, int h, float fps) {
        this.w = w;
        this.h = h;
        this.fps = fps;
    }

    /** Sheet: {@code cols} x {@code rows} frames in reading order. */
    public static CapeTexture fromSheet(BufferedImage sheet, int cols, int rows, float fps) {
        // Integer division: a 100 px sheet with 3 columns gives 33 px frames, and the rightmost
        // pixel is never used.
        int fw = sheet.getWidth() / cols;
        int fh = sheet.getHeight() / rows;
        CapeTexture t = new CapeTexture(fw, fh, fps);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                t.frames.add(sheet.getRGB(col * fw, row * fh, fw, fh, null, 0, fw));
            }
        }
        return t;
    }

    public static CapeTexture fromFrames(List<BufferedImage> images, float fps) {
        // images must not be empty; CapeEntry returns null before calling this when no frame
        // decoded.
        int fw = images.get(0).getWidth();
        int fh = images.get(0).getHeight();
        CapeTexture t = new CapeTexture(fw, fh, fps);
        for (Iterator<BufferedImage> it = images.iterator(); it.hasNext();) {
            BufferedImage img = it.next();
            //frames of a different size are scaled to the first frame's size
            if (img.getWidth() != fw || img.getHeight() != fh) {
                BufferedImage scaled = new BufferedImage(fw, fh, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = scaled.createGraphics();
                g.drawImage(img, 0, 0, fw, fh, null);
                g.dispose();
                img = scaled;
            }
            t.frames.add(img.getRGB(0, 0, fw, fh, null, 0, fw));
        }
        return t;
    }

    public boolean isAnimated() {
        return frames.size() > 1;
    }

    /** Binds the right frame for the current time; call ON the render thread. */
    public void bind() {
        if (texture == null) texture = new DynamicTexture(w, h);
        int idx = 0;
        if (frames.size() > 1) {
            // The frame comes from wall-clock time, so every cape sharing this texture stays in
            // step. At 20 fps with 8 frames, each frame shows for 50 ms and the loop lasts 400 ms.
            // With fps 0, tick stays 0 and frame 0 always shows.
            long tick = (long) ((System.currentTimeMillis() / 1000.0) * fps);
            idx = (int) (tick % frames.size());
        }
        // Pixels are copied and uploaded only when the frame changes; binds within the same frame
        // reuse the uploaded data.
        if (idx != shown) {
            System.arraycopy(frames.get(idx), 0, texture.func_110565_c(), 0, w * h);
            texture.func_110564_a();
            shown = idx;
        }
        GlStateManager.func_179098_w(); // 2D textures on
        GlStateManager.func_179144_i(texture.func_110552_b());
        // The filter is set on every bind because these parameters apply to whichever texture is
        // bound at that moment.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
    }

    /** Draws the current frame as a flat quad, for GUI previews. */
    public void drawThumb(float x, float y, float tw, float th) {
        // Leaves the texture bound and blending off.
        bind();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // blend + per-texel alpha
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0f, 0f); GL11.glVertex2f(x,      y);
        GL11.glTexCoord2f(0f, 1f); GL11.glVertex2f(x,      y + th);
        GL11.glTexCoord2f(1f, 1f); GL11.glVertex2f(x + tw, y + th);
        GL11.glTexCoord2f(1f, 0f); GL11.glVertex2f(x + tw, y);
        GL11.glEnd();
        GlStateManager.func_179084_k(); // blend off
    }
}
