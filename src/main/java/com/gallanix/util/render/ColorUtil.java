package com.gallanix.util.render;

/** Small helpers for packed 0xAARRGGBB colours. */
public class ColorUtil {

    /** Blends from a to b, channel by channel, alpha included: t 0 gives a, 1 gives b. */
    public static int lerp(int a, int b, float t) {
        int out = 0;
        // Each of the four bytes is blended on its own; blending the packed int as one number
        // would carry between channels.
        for (int shift = 0; shift <= 24; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            int c = Math.round(ca + (cb - ca) * t);
            out |= (c & 0xFF) << shift;
        }
        return out;
    }

    /** Replaces the alpha byte with alpha (0..255). */
    public static int withAlpha(int argb, int alpha) {
        return (alpha << 24) | (argb & 0xFFFFFF);
    }
}
