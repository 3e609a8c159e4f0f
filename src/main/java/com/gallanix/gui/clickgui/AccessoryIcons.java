/*
 * Draws small accessory preview icons from flat rects, rounded outlines, rounded fills and circles
 * through RenderUtil, choosing the shape set by comparing the name against a fixed list of exact
 * strings. draw forces the given color opaque and uses it as the accent, and darken derives a
 * dimmer shade of it for the Wizard Hat cone and the Backpack pocket. Shapes are painted in order,
 * so later rects overwrite earlier ones. Every shape lies within roughly a 28-by-17 area measured
 * from x/y.
 */
package com.gallanix.gui.clickgui;

import com.gallanix.util.render.RenderUtil;

/**
 * Vector-drawn accessory previews. Each is built purely from rects, rounded
 * shapes and circles at a fixed size, so no textures are needed.
 * x/y is the top-left of the icon box.
 */
public class AccessoryIcons {

    /** A darker shade (~55% brightness). */
    private static int darken(int c) {
        // Splits the packed color into 8-bit channels; the top byte is dropped and replaced with
        // full opacity on the next line.
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        // Each channel is scaled with integer math that truncates, so 0x3B82F6 gives r 59 to 32, g
        // 130 to 71 and b 246 to 135.
        return 0xFF000000 | ((r * 55 / 100) << 16) | ((g * 55 / 100) << 8) | (b * 55 / 100);
    }

    /**
     * Name matching is exact and case-sensitive; a name outside the list draws nothing, and a null
     * name throws when equals is called on it.
     */
    public static void draw(String name, float x, float y, int rgb) {
        // Any alpha in rgb is discarded, so 0x803B82F6 becomes 0xFF3B82F6 and the accent always
        // draws opaque.
        int c = 0xFF000000 | (rgb & 0xFFFFFF);
        int dark = 0xFF1C1C22;

        if (name.equals("Crown")) {
            RenderUtil.rect(x + 4, y + 11, 20, 5, c);
            RenderUtil.rect(x + 4, y + 5, 4, 6, c);
            RenderUtil.rect(x + 12, y + 2, 4, 9, c);
            RenderUtil.rect(x + 20, y + 5, 4, 6, c);
            // The red jewel is drawn after the band so it sits on top of it.
            RenderUtil.rect(x + 12, y + 12, 4, 3, 0xFFE53935);
        } else if (name.equals("Halo")) {
            // A corner radius of half the 9-pixel height makes the outline a pill-shaped ring.
            RenderUtil.roundedOutline(x + 3, y + 5, 22, 9, 4.5f, 2, c);
        } else if (name.equals("Headphones")) {
            // Since dark is a nonzero constant, this test picks the fixed grey for the headband
            // rather than the accent.
            RenderUtil.roundedOutline(x + 5, y + 1, 18, 14, 7, 2, dark == 0 ? c : 0xFFB4BCC8);
            RenderUtil.rect(x + 2, y + 8, 6, 8, dark);
            RenderUtil.rect(x + 20, y + 8, 6, 8, dark);
            // Accent strips on the outer edges of the cups, painted after the dark cups so they
            // stay visible.
            RenderUtil.rect(x + 2, y + 10, 2, 4, c);
            RenderUtil.rect(x + 24, y + 10, 2, 4, c);
        } else if (name.equals("Sunglasses")) {
            RenderUtil.rect(x + 2, y + 5, 24, 2, dark);
            RenderUtil.rect(x + 3, y + 6, 10, 7, dark);
            RenderUtil.rect(x + 15, y + 6, 10, 7, dark);
            // Light glints painted over the dark lenses.
            RenderUtil.rect(x + 5, y + 7, 2, 4, 0xFFBFD7FF);
            RenderUtil.rect(x + 17, y + 7, 2, 4, 0xFFBFD7FF);
        } else if (name.equals("Cat Ears")) {
            // Each ear is stacked from a wide base, a narrower middle and a 2-pixel tip, giving a
            // stepped point; the right ear uses the same sizes further right.
            RenderUtil.rect(x + 4, y + 9, 8, 7, c);
            RenderUtil.rect(x + 5, y + 5, 5, 4, c);
            RenderUtil.rect(x + 6, y + 2, 2, 3, c);
            RenderUtil.rect(x + 16, y + 9, 8, 7, c);
            RenderUtil.rect(x + 18, y + 5, 5, 4, c);
            RenderUtil.rect(x + 20, y + 2, 2, 3, c);
        } else if (name.equals("Top Hat")) {
            RenderUtil.rect(x + 2, y + 13, 24, 3, dark);
            RenderUtil.rect(x + 7, y + 2, 14, 11, dark);
            // The accent band is drawn last so it overlays the body of the hat.
            RenderUtil.rect(x + 7, y + 9, 14, 3, c);
        } else if (name.equals("Angel Wings")) {
            // Three feather rows per side, with accent-colored wing tips.
            int w = 0xFFF4F7FF;
            RenderUtil.rect(x + 1, y + 3, 11, 3, w);   // upper lobe (outer feathers)
            RenderUtil.rect(x + 3, y + 7, 9, 3, w);    // mid lobe (middle feathers)
            RenderUtil.rect(x + 5, y + 11, 7, 3, w);   // lower lobe (inner feathers)
            RenderUtil.rect(x + 16, y + 3, 11, 3, w);  // mirrored right wing
            RenderUtil.rect(x + 16, y + 7, 9, 3, w);
            RenderUtil.rect(x + 16, y + 11, 7, 3, w);
            RenderUtil.rect(x + 1, y + 3, 3, 3, c);     // accent tipping the tips
            RenderUtil.rect(x + 24, y + 3, 3, 3, c);
        } else if (name.equals("Aura Ring")) {
            RenderUtil.roundedOutline(x + 2, y + 4, 24, 11, 5.5f, 2, c);
            // A thinner white ring inside the accent ring; each radius is half its height, so both
            // stay pill-shaped.
            RenderUtil.roundedOutline(x + 7, y + 7, 14, 5, 2.5f, 1.5f, 0xFFFFFFFF);
        } else if (name.equals("Devil Horns")) {
            // Each horn narrows and shifts outward as it rises.
            RenderUtil.rect(x + 5, y + 10, 5, 6, c);
            RenderUtil.rect(x + 4, y + 5, 4, 5, c);
            RenderUtil.rect(x + 3, y + 1, 3, 4, c);
            RenderUtil.rect(x + 18, y + 10, 5, 6, c);
            RenderUtil.rect(x + 20, y + 5, 4, 5, c);
            RenderUtil.rect(x + 22, y + 1, 3, 4, c);
        } else if (name.equals("Bunny Ears")) {
            RenderUtil.rect(x + 7, y + 1, 5, 16, c);
            // Pink inner strip drawn over the accent ear.
            RenderUtil.rect(x + 8, y + 3, 3, 11, 0xFFF9A8D4);
            RenderUtil.rect(x + 16, y + 1, 5, 16, c);
            RenderUtil.rect(x + 17, y + 3, 3, 11, 0xFFF9A8D4);
        } else if (name.equals("Wizard Hat")) {
            // The cone uses the darkened accent so the full-brightness band and the white star
            // stand out on it.
            int cone = darken(c);
            RenderUtil.rect(x + 2, y + 14, 24, 3, cone);     // brim
            RenderUtil.rect(x + 8, y + 9, 12, 5, cone);      // cone
            RenderUtil.rect(x + 10, y + 5, 8, 4, cone);
            RenderUtil.rect(x + 12, y + 1, 5, 4, cone);
            RenderUtil.rect(x + 8, y + 11, 12, 2, c);       // band
            RenderUtil.rect(x + 13, y + 6, 2, 2, 0xFFFFFFFF); // star
        } else if (name.equals("Party Hat")) {
            // Stripes alternate between accent and white while narrowing upward; the yellow circle
            // centred at y+1.5 with radius 2 reaches half a pixel above the box top.
            RenderUtil.rect(x + 9, y + 12, 10, 4, c);
            RenderUtil.rect(x + 10, y + 8, 8, 4, 0xFFFFFFFF);
            RenderUtil.rect(x + 11, y + 4, 6, 4, c);
            RenderUtil.rect(x + 12, y + 2, 4, 2, 0xFFFFFFFF);
            RenderUtil.circle(x + 14, y + 1.5f, 2, 0xFFFACC15);
        } else if (name.equals("Viking Helmet")) {
            int iron = 0xFF9CA3AF;
            RenderUtil.rect(x + 7, y + 7, 14, 9, iron);        // dome
            RenderUtil.rect(x + 7, y + 13, 14, 2, c);          // trim band
            RenderUtil.rect(x + 2, y + 6, 5, 3, 0xFFF5F0E1);   // left horn
            RenderUtil.rect(x + 1, y + 2, 3, 4, 0xFFF5F0E1);
            RenderUtil.rect(x + 21, y + 6, 5, 3, 0xFFF5F0E1);  // right horn
            RenderUtil.rect(x + 24, y + 2, 3, 4, 0xFFF5F0E1);
        } else if (name.equals("Ninja Headband")) {
            RenderUtil.rect(x + 2, y + 7, 18, 4, c);           // band
            RenderUtil.rect(x + 9, y + 7, 4, 4, 0xFFD1D5DB);   // knot
            RenderUtil.rect(x + 20, y + 8, 7, 2, c);           // trailing tails
            RenderUtil.rect(x + 21, y + 11, 6, 2, c);
        } else if (name.equals("Orbit Cubes")) {
            // The 0x66 alpha makes the orbit path translucent, and the three cubes are drawn over
            // it at different points.
            RenderUtil.roundedOutline(x + 2, y + 4, 24, 11, 5.5f, 1, 0x66FFFFFF);
            RenderUtil.rect(x + 1, y + 7, 5, 5, c);
            RenderUtil.rect(x + 12, y + 2, 5, 5, c);
            RenderUtil.rect(x + 22, y + 9, 5, 5, c);
        } else if (name.equals("Backpack")) {
            RenderUtil.roundedRect(x + 7, y + 2, 14, 15, 3, c);
            // The pocket uses darken(c), with a light strip drawn across it on the next line.
            RenderUtil.roundedRect(x + 9, y + 9, 10, 6, 2, darken(c));
            RenderUtil.rect(x + 10, y + 11, 8, 1, 0xFFE5E7EB);
        }
    }
}
