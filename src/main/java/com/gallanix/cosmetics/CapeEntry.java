package com.gallanix.cosmetics;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * A cape: either a single image or a directory of frames played as an
 * animation. Each entry decides where its frames come from:
 *  - built-in: a prebuilt strip packed in the mod's jar, with a declared grid
 *  - single file: a plain still cape anywhere on disk
 *  - folder: PNG frames in name order with an optional fps.txt
 */
public class CapeEntry {

    public final String name;

    private final String resource;   // built-in strip, resource name under assets/gallanix/textures/capes
    private final int cols, rows;
    private final float fps;
    private final File file;         // single-file cape
    private final File dir;          // folder of frames

    private CapeTexture texture;
    private boolean failed = false;

    private CapeEntry(String name, String resource, int cols, int rows, float fps,
                      File file, File dir) {
        this.name = name;
        this.resource = resource;
        this.cols = cols;
        this.rows = rows;
        this.fps = fps;
        this.file = file;
        this.dir = dir;
    }

    public static CapeEntry builtin(String name, String resource, int cols, int rows, float fps) {
        return new CapeEntry(name, resource, cols, rows, fps, null, null);
    }

    public static CapeEntry fromFile(String name, File file) {
        return new CapeEntry(name, null, 1, 1, 0, file, null);
    }

    public static CapeEntry fromFolder(String name, File dir) {
        return new CapeEntry(name, null, 1, 1, 0, null, dir);
    }

    private String lockId = null;

    public CapeEntry locked(String id) { this.lockId = id; return this; }

    public boolean isLocked() {
        return lockId != null && !UnlockManager.isUnlocked(lockId);
    }

    public String getLockId() { return lockId; }

    /** True when the cape has more than one frame. */
    public boolean isAnimated() {
        CapeTexture t = get();
        return t != null && t.isAnimated();
    }

    /** Loads lazily on first use and caches; null when the cape can't be read. */
    public CapeTexture get() {
        // Loads at most once: after a failure the failed flag stops a retry on every render frame,
        // and any Throwable from load() is printed and counted as a failure.
        if (texture == null && !failed) {
            try { texture = load(); } catch (Throwable t) { t.printStackTrace(); }
            // A null result with no exception (an unreadable image or a folder with no usable
            // frames) also counts as a failure.
            if (texture == null) failed = true;
        }
        return texture;
    }

    private CapeTexture load() throws IOException {
        // Only one of resource, file and dir is ever set by the factories; if more were set,
        // resource would win over file and file over dir.
        if (resource != null) {
            InputStream in = Minecraft.func_71410_x().func_110442_L()
                    .func_110536_a(new ResourceLocation("gallanix", "textures/capes/" + resource))
                    .func_110527_b();
            try {
                BufferedImage img = ImageIO.read(in);
                // ImageIO.read returns null when no installed reader accepts the data.
                return img == null ? null : CapeTexture.fromSheet(img, cols, rows, fps);
            } finally {
                in.close();
            }
        }
        if (file != null) {
            BufferedImage img = ImageIO.read(file);
            return img == null ? null : CapeTexture.fromSheet(img, 1, 1, 0);
        }
        if (dir != null) {
            File[] frames = dir.listFiles(new FilenameFilter() {
                public boolean accept(File d, String n) {
                    // The extension match ignores case, so "F.PNG" is picked up too.
                    return n.toLowerCase().endsWith(".png");
                }
            });
            if (frames == null || frames.length == 0) return null;
            // File sorts by path name, so "10.png" comes before "2.png"; zero-padded names keep
            // the intended order.
            Arrays.sort(frames);
            List<BufferedImage> imgs = new ArrayList<BufferedImage>();
            // Reads at most the first 240 files after sorting; files that don't decode are
            // dropped, so later frames move up one slot.
            for (int i = 0; i < frames.length && i < 240; i++) {
                BufferedImage bi = ImageIO.read(frames[i]);
                if (bi != null) imgs.add(bi);
            }
            if (imgs.isEmpty()) return null;
            return CapeTexture.fromFrames(imgs, readFps(new File(dir, "fps.txt")));
        }
        return null;
    }

    private float readFps(File f) {
        // A missing, empty or unparsable file gives 20 fps. Only the first line is read, and
        // values below 1 become 1, so "0.5" plays at 1 fps.
        if (!f.exists()) return 20f;
        try {
            BufferedReader r = new BufferedReader(new FileReader(f));
            try {
                String line = r.readLine();
                if (line != null) return Math.max(1f, Float.parseFloat(line.trim()));
            } finally {
                r.close();
            }
        } catch (Exception ignored) {}
        return 20f;
    }
}
