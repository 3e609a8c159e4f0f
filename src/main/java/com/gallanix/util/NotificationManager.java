/*
 * Keeps a short list of timed toasts and draws them each frame in the bottom-right corner, stacked
 * upward with the newest at the bottom. Adding and drawing both lock the same list. Each toast's
 * position, easing and progress bar are computed from its age alone, so the list is the only state
 * kept.
 */
package com.gallanix.util;

import com.gallanix.gui.clickgui.ModuleIcons;
import com.gallanix.module.Module;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class NotificationManager {

    /**
     * Times are in milliseconds, and 250 + 2200 + 300 = 2750 is a toast's full lifetime before
     * render removes it.
     */
    private static final long IN = 250, STAY = 2200, OUT = 300;

    private static class Toast {
        final String title, text;
        final int color;
        final Module icon;
        /**
         * start is stamped at construction, so age counts from the push call.
         */
        final long start = System.currentTimeMillis();
        Toast(String title, String text, int color, Module icon) {
            this.title = title; this.text = text; this.color = color; this.icon = icon;
        }
    }

    private static final List<Toast> TOASTS = new ArrayList<Toast>();

    public static void push(String title, String text, int color, Module icon) {
        synchronized (TOASTS) {
            TOASTS.add(new Toast(title, text, color, icon));
            while (TOASTS.size() > 5) TOASTS.remove(0);
        }
    }

    public static void render() {
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution sr = new ScaledResolution(mc);
        long now = System.currentTimeMillis();
        float width = 170, height = 34, margin = 8;
        // y starts one toast height plus the margin above the bottom edge and moves up for each
        // older toast.
        float y = sr.func_78328_b() - height - margin;

        synchronized (TOASTS) {
            Iterator<Toast> it = TOASTS.iterator();
            List<Toast> actives = new ArrayList<Toast>();
            while (it.hasNext()) {
                Toast t = it.next();
                long age = now - t.start;
                // Expired toasts are removed through the iterator, which avoids a
                // ConcurrentModificationException. The rest are copied to actives in push order.
                if (age > IN + STAY + OUT) { it.remove(); continue; }
                actives.add(t);
            }
            // draw newest at the bottom rising up
            for (int i = actives.size() - 1; i >= 0; i--) {
                Toast t = actives.get(i);
                long age = now - t.start;
                float slide; // slide/in progress 0..1
                // Worked values: at age 125, slide is 0.5, which eases to 0.75. At age 2600 during the
                // slide-out, slide is 1 - 150/300 = 0.5.
                if (age < IN) slide = age / (float) IN;
                else if (age < IN + STAY) slide = 1;
                else slide = 1 - (age - IN - STAY) / (float) OUT;
                slide = 1 - (1 - slide) * (1 - slide); // ease-out

                // slide = 0 puts the toast just past the right edge, and slide = 1 puts it 178 px in.
                float x = sr.func_78326_a() - (width + margin) * slide;
                // draw receives the raw age, so its progress bar follows time rather than the
                // eased slide.
                draw(t, x, y, age);
                // The gap follows slide but never goes below 0.3, which is 12 of the full 40 px, so
                // sliding toasts do not overlap completely.
                y -= 40 * Math.max(0.3f, slide);
            }
        }
    }

    private static void draw(Toast t, float x, float y, long age) {
        float width = 170, height = 34;
        // Colors are ARGB ints, and the accent stripe, icon and progress bar all use the toast's
        // color.
        RenderUtil.roundedRect(x, y, width, height, 7, 0xD90B1224);
        RenderUtil.roundedOutline(x, y, width, height, 7, 1, 0x44FFFFFF);
        RenderUtil.roundedRect(x + 4, y + 6, 3, 22, 1.5f, t.color);
        float tx = x + 14;
        // With an icon, the text starts at x + 38 instead of x + 14, leaving room for the icon
        // drawn at x + 13 with size 18.
        if (t.icon != null) { ModuleIcons.draw(t.icon, x + 13, y + 8, 18, t.color); tx = x + 38; }
        CFont titleFont = Fonts.bold(9), textFont = Fonts.regular(8);
        titleFont.drawString(t.title, tx, y + 7, 0xFFEAF0FF);
        textFont.drawString(t.text, tx, y + 19, 0xFF9AA6BF);
        // progress bar
        float progress = Math.min(1, age / (float) (IN + STAY));
        // The bar keeps the toast color's RGB but forces alpha to 0x88.
        RenderUtil.rect(x + 8, y + height - 3, (width - 16) * (1 - progress), 1.2f, (t.color & 0xFFFFFF) | 0x88000000);
        GlStateManager.func_179131_c(1, 1, 1, 1);
    }
}
