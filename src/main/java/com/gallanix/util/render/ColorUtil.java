package com.gallanix.util.render;

/** Small helpers for packed 0xAARRGGBB colours. */
public class ColorUtil {

    /**
     * Blends from a to b, channel by channel, alpha included. t is clamped to 0..1, so an
     * animation that overshoots never produces a colour outside the two ends.
     */
    public static int lerp(int a, int b, float t) {
        if (t <= 0f) return a;
        if (t >= 1f) return b;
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

    /**
     * Replaces the alpha byte. alpha is clamped to 0..255 rather than masked, so 256 stays
     * opaque instead of wrapping round to invisible.
     */
    public static int withAlpha(int argb, int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        return (a << 24) | (argb & 0xFFFFFF);
    }
}
