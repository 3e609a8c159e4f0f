package com.gallanix.gui.clickgui;

import com.gallanix.config.ConfigManager;
import com.gallanix.core.ClientCore;
import com.gallanix.gui.cosmetics.CosmeticsScreen;
import com.gallanix.gui.hudeditor.HudEditor;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.module.impl.render.VideoSettingsModule;
import com.gallanix.util.GuiBlur;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClickGui extends GuiScreen {

    // ------------------------------------------------------------------
    // Palette (ARGB).
    // ------------------------------------------------------------------
    public static final int BG           = 0xB30B1224;  // panel fill
    public static final int BORDER       = 0x66FFFFFF;  // panel outline
    public static final int PANEL        = 0x59060B16;  // sidebar and search box fill
    public static final int CARD         = 0x2AFFFFFF;  // tile fill, subtle outlines
    public static final int CARD_HOVER   = 0x3DFFFFFF;  // hovered tile fill
    public static final int ACCENT       = 0xFF3B82F6;  // blue
    public static final int TEXT         = 0xFFEAF0FF;  // primary text
    public static final int MUTED        = 0xFF9AA6BF;  // secondary text
    public static final int OFF          = 0x59FFFFFF;
    public static final int BUTTON       = 0x33FFFFFF;  // button fill
    public static final int BUTTON_HOVER = 0x4DFFFFFF;  // hovered button fill
    public static final int GREEN        = 0xFF22C55E;  // toggle ON
    public static final int RED          = 0xFFDC2F3F;  // toggle OFF
    public static final int TILE_BORDER  = 0x44FFFFFF;  // tile outline

    // ------------------------------------------------------------------
    private static final float SIDE_W = 120f;
    private static final float GAP    = 8f;
    private static final float TILE_H = 84f;

    private final List<ModuleCard> cards = new ArrayList<>();
    private final List<Category> cats    = new ArrayList<>();
    private Category selected            = null;     // null == all categories
    private String search                = "";
    private ModuleCard openCard          = null;     // set => settings view for that module is open
    private final Animation open         = new Animation(0f);   // panel open / close animation
    private final Animation scroll       = new Animation(0f);
    private float targetScroll           = 0f;
    private float savedScroll            = 0f;
    private long lastNano                = System.nanoTime();
    private long tilesShownAt            = System.currentTimeMillis();
    private boolean closing              = false;

    /** Trigger the close animation; fully closes once the panel has eased out. */
    private void requestClose() {
        closing = true;
        // The capture target is static, so it is cleared here to keep a pending capture from
        // carrying over to the next open.
        ModuleCard.listening = null;            // ignore any in-progress keybind capture
    }

    /** Ease-out with a slight overshoot past 1 before settling. */
    private static float easeOutBack(float t) {
        // f(0)=0 and f(1)=1, with an overshoot in between.
        float c1 = 1.70158f, c3 = c1 + 1f, x = t - 1f;
        return 1f + c3 * x * x * x + c1 * x * x;
    }

    private static float easeOutCubic(float t) {
        // For example, t=0.5 gives 0.875.
        float x = 1f - t;
        return 1f - x * x * x;
    }

    private ModuleCard activeCard = null;       // slider being dragged while a settings view is open

    private float x0, y0, w, h, contentX, contentW;
    private float listY, listH;

    public ClickGui() {
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) {
            // Excluded modules also do not count toward the footer's module total.
            if (m instanceof CapeModule) continue;     // not listed in the grid
            if (m instanceof AccessoriesModule) continue;
            if (m instanceof VideoSettingsModule) continue;
            cards.add(new ModuleCard(m));
        }
        // Categories keep their enum declaration order.
        for (Category c : Category.values()) {  // only show categories that actually have modules
            // The break adds each category at most once.
            for (ModuleCard card : cards) if (card.getModule().getCategory() == c) { cats.add(c); break; }
        }
    }

    public static boolean inside(float mx, float my, float x, float y, float w, float h) {
        // All four edges are inclusive.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        GuiBlur.enable();   // blur whatever was drawn on screen before the GUI appeared
    }

    @Override public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        // This clears the static capture again on every teardown path, not only after the close
        // animation.
        ModuleCard.listening = null;
        GuiBlur.disable();
        // Settings are saved whenever this screen is taken down.
        ConfigManager.save();
    }

    @Override public boolean func_73868_f() { return false; }

    private void computeLayout() {
        // The panel is capped at 500x310 and otherwise keeps a 15 px margin on each side. For
        // example, a 427 px wide screen gives w=397.
        w  = Math.min(500f, field_146294_l - 30);
        h  = Math.min(310f, field_146295_m - 30);
        x0 = (field_146294_l - w) / 2f;
        // Drop into place on open (slides up into the centre); sink back out on close.
        y0 = (field_146295_m - h) / 2f + (1f - open.get()) * 16f;
        contentX = x0 + SIDE_W + 10;
        contentW = w - SIDE_W - 20;
        listY = y0 + 42;
        // The list starts at y0+42 and is h-80 tall, so it ends at y0+h-38, just above the footer
        // row at y0+h-30.
        listH = h - 52 - 28;    // leave room for the footer bar at the panel's bottom edge
    }

    /**
     * There are always at least 2 columns, at about 88 px per tile including its gap. With w=500,
     * contentW=360, and (360+8)/88 gives 4 columns.
     */
    private int cols() { return Math.max(2, (int) ((contentW + GAP) / 88f)); }
    /**
     * The columns fill contentW exactly, with GAP only between tiles. With 4 columns and
     * contentW=360, each tile is (360-24)/4 = 84 px wide.
     */
    private float tileW(int cols) { return (contentW - GAP * (cols - 1)) / cols; }

    private List<ModuleCard> getVisible() {
        List<ModuleCard> res = new ArrayList<>();
        // Matching is a case-insensitive substring test on the module name.
        String q = search.toLowerCase();
        // A search query spans every category; the sidebar selection only filters when not searching.
        for (ModuleCard c : cards) {
            if (!q.isEmpty()) {
                if (c.getModule().getName().toLowerCase().contains(q)) res.add(c);
                continue;
            }
            if (selected != null && c.getModule().getCategory() != selected) continue;
            res.add(c);
        }
        return res;
    }

    /** Shortens {@code s} with a trailing ".." until it fits within {@code maxW}. */
    private static String fit(CFont f, String s, float maxW) {
        // The loop stops at one character, so a width too small even for "x.." still returns that
        // string, which can be wider than maxW.
        if (f.getWidth(s) <= maxW) return s;
        while (s.length() > 1 && f.getWidth(s + "..") > maxW) s = s.substring(0, s.length() - 1);
        return s + "..";
    }

    // -------------------------------------------------------------------------
    @Override public void func_73863_a(int mx, int my, float partialTicks) {
        // Wall-clock delta so the animations run at the same speed on every machine.
        // Clamped so a frame hitch can't teleport an animation to its target.
        long now = System.nanoTime();
        // A stall of two seconds still counts as only 50 ms here, so every animation advances at
        // most one small step per frame.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;

        // Open / close animation: closing runs faster than opening.
        open.update(closing ? 0f : 1f, closing ? 20f : 9f, dt);
        // Once the panel has shrunk below 0.04 the screen is replaced and the frame returns at
        // once, so nothing is drawn after the switch.
        if (closing && open.get() < 0.04f) { field_146297_k.func_147108_a(null); return; }

        computeLayout();

        float o = open.get();
        // Zoom runs from 0.85 at o=0 to 1.0 at o=1. Opening uses easeOutBack, which peaks near
        // 1.10 at o≈0.58, so the panel briefly reaches about 1.015. Closing uses o directly, so it
        // shrinks without a bounce.
        float zoom = 0.85f + 0.15f * (closing ? o : easeOutBack(o));

        // Backdrop fades with the panel.
        RenderUtil.rect(0, 0, field_146294_l, field_146295_m, ((int) (0x50 * o)) << 24);

        // The scale is taken around the screen centre: translate to the centre, scale, then
        // translate back. This push must stay paired with the pop at the end of the method.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(field_146294_l / 2f, field_146295_m / 2f, 0f);
        GlStateManager.func_179152_a(zoom, zoom, 1f);
        GlStateManager.func_179109_b(-field_146294_l / 2f, -field_146295_m / 2f, 0f);

        RenderUtil.roundedRect(x0, y0, w, h, 10f, BG);
        // Header gloss: a soft light across the top that fades out downwards.
        RenderUtil.gradientRect(x0 + 10, y0 + 1, w - 20, 44f, 0x24FFFFFF, 0x00FFFFFF);
        RenderUtil.roundedOutline(x0, y0, w, h, 10f, 1.2f, BORDER);

        drawSidebar(mx, my);

        // While the pointer is above or below the list, -9999 is passed as the y for hover tests,
        // so tiles or rows clipped by the scissor cannot highlight.
        int hoverY = (my >= listY && my <= listY + listH) ? my : -9999;
        if (openCard == null) {
            drawSearch();
            drawGrid(mx, my, hoverY, dt);
        } else {
            drawSettingsView(mx, my, hoverY, dt);
        }
        drawTopButtons(mx, my);
        drawFooter(mx, my);

        GlStateManager.func_179121_F();
    }

    /** Bounds {x, y, w, h} of the "Cosmetics" launcher button in the footer. */
    private float[] cosmeticsButton() {
        // The button is right-aligned to the content edge on the footer row. Hit testing reuses
        // these bounds.
        return new float[]{contentX + contentW - 110, y0 + h - 30, 110, 22};
    }

    private void drawFooter(int mx, int my) {
        int on = 0;
        for (ModuleCard c : cards) if (c.getModule().isEnabled()) on++;
        CFont f = Fonts.regular(8);
        f.drawString(cards.size() + " modules  |  " + on + " enabled",
                contentX + 2, y0 + h - 30 + (22 - f.getHeight()) / 2f, MUTED);

        // Cosmetics launcher with a small hanger glyph.
        float[] b    = cosmeticsButton();
        boolean hv   = inside(mx, my, b[0], b[1], b[2], b[3]);
        RenderUtil.roundedRect(b[0], b[1], b[2], b[3], 6f, ColorUtil.withAlpha(ACCENT, hv ? 0x80 : 0x50));
        RenderUtil.roundedOutline(b[0], b[1], b[2], b[3], 6f, 1f, ColorUtil.withAlpha(ACCENT, 0xDD));
        // Hanger: bottom bar, hook ring, and two slanted arms.
        float ix = b[0] + 12, iy = b[1] + b[3] / 2f;
        RenderUtil.rect(ix - 5, iy + 2, 10, 1.2f, 0xFFDCE8FF);
        RenderUtil.roundedOutline(ix - 1.8f, iy - 5, 3.6f, 3.6f, 1.8f, 0.9f, 0xFFDCE8FF);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(ix, iy - 1.4f, 0f);
        GlStateManager.func_179114_b(-38f, 0f, 0f, 1f);
        RenderUtil.rect(-0.6f, 0, 1.2f, 5.4f, 0xFFDCE8FF);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(ix, iy - 1.4f, 0f);
        GlStateManager.func_179114_b(38f, 0f, 0f, 1f);
        RenderUtil.rect(-0.6f, 0, 1.2f, 5.4f, 0xFFDCE8FF);
        GlStateManager.func_179121_F();
        CFont bf = Fonts.bold(9);
        bf.drawCentered("Cosmetics", b[0] + b[2] / 2f + 7, b[1] + (b[3] - bf.getHeight()) / 2f, 0xFFFFFFFF);
    }

    private void drawTopButtons(int mx, int my) {
        // This position must match the HUD Editor hit test in the mouse click handler.
        float ex = contentX + contentW - 22 - GAP - 80;
        boolean hvE = inside(mx, my, ex, y0 + 10, 80, 22);
        RenderUtil.roundedRect(ex, y0 + 10, 80, 22, 6f, ColorUtil.withAlpha(ACCENT, hvE ? 0x70 : 0x45));
        RenderUtil.roundedOutline(ex, y0 + 10, 80, 22, 6f, 1f, ColorUtil.withAlpha(ACCENT, 0xAA));
        CFont ef = Fonts.bold(9);
        ef.drawCentered("HUD Editor", ex + 40, y0 + 10 + (22 - ef.getHeight()) / 2f, 0xFFDCE8FF);

        float cx = contentX + contentW - 22;
        boolean hv = inside(mx, my, cx, y0 + 10, 22, 22);
        RenderUtil.roundedRect(cx, y0 + 10, 22, 22, 6f, hv ? 0xE6DC2F3F : 0x99DC2F3F);
        RenderUtil.roundedOutline(cx, y0 + 10, 22, 22, 6f, 1f, 0x55FFFFFF);
        CFont f = Fonts.bold(10);
        f.drawCentered("X", cx + 11, y0 + 10 + (22 - f.getHeight()) / 2f, 0xFFFFFFFF);
    }

    private void drawSidebar(int mx, int my) {
        RenderUtil.roundedRect(x0 + 6, y0 + 6, SIDE_W - 6, h - 12, 7f, PANEL);
        RenderUtil.roundedOutline(x0 + 6, y0 + 6, SIDE_W - 6, h - 12, 7f, 1f, 0x22FFFFFF);
        Fonts.bold(15).drawString("COMBO", x0 + 16, y0 + 12, ACCENT);
        Fonts.bold(9).drawString("CLIENT", x0 + 16, y0 + 29, MUTED);

        CFont f = Fonts.regular(9);
        float bx = x0 + 12, bw = SIDE_W - 18, by = y0 + 48;
        // Row 0 is "All Modules"; row i>0 maps to cats[i-1]. The click handler uses the same row
        // pitch of 27.
        int total = cats.size() + 1;
        for (int i = 0; i < total; i++) {
            String name = (i == 0) ? "All Modules" : cats.get(i - 1).getDisplayName();
            // No category is highlighted while a search is active or a settings view is open.
            boolean sel = (openCard == null) && search.isEmpty() && ((i == 0 && selected == null) || (i > 0 && cats.get(i - 1) == selected));
            boolean hov = inside(mx, my, bx, by, bw, 22);
            RenderUtil.roundedRect(bx, by, bw, 22, 5f, sel ? ColorUtil.withAlpha(ACCENT, 0x55) : hov ? BUTTON_HOVER : BUTTON);
            RenderUtil.roundedOutline(bx, by, bw, 22, 5f, 1f, sel ? ACCENT : CARD);
            f.drawCentered(name, bx + bw / 2f, by + (22 - f.getHeight()) / 2f, sel ? 0xFFDCE8FF : TEXT);
            by += 27;
        }
        Fonts.regular(8).drawString("Combo Client v1.0", x0 + 16, y0 + h - 20, MUTED);
    }

    private void drawSearch() {
        // The width leaves 116 px on the right, enough for the HUD Editor button, the gap and the
        // close button (110 px), plus 6 px of spacing.
        float sw = contentW - 28 - 88;
        RenderUtil.roundedRect(contentX, y0 + 10, sw, 22, 6f, PANEL);
        RenderUtil.roundedOutline(contentX, y0 + 10, sw, 22, 6f, 1f, CARD);
        CFont f = Fonts.regular(9);
        String shown = search.isEmpty() ? "Search..." : search;
        float ty = y0 + 10 + (22 - f.getHeight()) / 2f;
        f.drawString(shown, contentX + 10, ty, search.isEmpty() ? MUTED : TEXT);
        // The caret blinks on a 500 ms period and only shows when there is text.
        if (!search.isEmpty() && (System.currentTimeMillis() / 500) % 2 == 0)
            f.drawString("|", contentX + 10 + f.getWidth(search), ty, ACCENT);
    }

    /** Scrollable module tiles. {@code hoverY} is -9999 while the pointer is off
     *  the list so tiles can't light up through the surrounding panel. */
    private void drawGrid(int mx, int my, int hoverY, float dt) {
        List<ModuleCard> vis = getVisible();
        CFont f = Fonts.regular(9);
        if (vis.isEmpty()) {
            f.drawCentered("No modules found", contentX + contentW / 2f, listY + 30, MUTED);
            return;
        }

        int cols = cols(); float tw = tileW(cols);
        // This is ceiling division: 9 tiles in 4 columns make 3 rows.
        int rows = (vis.size() + cols - 1) / cols;
        // The height includes one GAP after the last row.
        float total = rows * (TILE_H + GAP);
        float maxScroll = Math.max(0, total - listH);
        // The target is re-clamped every frame, because the wheel and the filters change it
        // without bounds and the content height changes with the visible set.
        targetScroll = Math.max(0f, Math.min(maxScroll, targetScroll));
        scroll.update(targetScroll, 16f, dt);

        RenderUtil.scissor(contentX - 2, listY, contentW + 4, listH);
        for (int i = 0; i < vis.size(); i++) {
            ModuleCard c = vis.get(i);
            c.update(dt);
            // Tile position must match the formula used for hit testing in the mouse click
            // handler.
            float tx = contentX + (i % cols) * (tw + GAP), ty = listY - scroll.get() + (i / cols) * (TILE_H + GAP);
            // Culled tiles have already had update(dt) called, so their toggle animations keep
            // running while off-screen.
            if (ty + TILE_H < listY || ty > listY + listH) continue;   // off-screen: skip drawing entirely

            // Pop in one by one: each tile's start is delayed by its index (capped),
            // then it scales up from 60% over 0.22s.
            float since = (System.currentTimeMillis() - tilesShownAt) / 1000f;
            // Each tile's start is delayed 15 ms per index, with the delay capped at index 30
            // (0.45 s). For example, tile 10 starts at 0.15 s and is fully grown at 0.37 s.
            float p = Math.max(0f, Math.min(1f, (since - Math.min(i, 30) * 0.015f) / 0.22f));
            // Tiles whose delay has not yet passed are not drawn at all.
            if (p <= 0f) continue;

            if (p >= 1f) {
                drawTile(c, tx, ty, tw, TILE_H, mx, hoverY);
            } else {
                float s = 0.6f + 0.4f * easeOutCubic(p);
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(tx + tw / 2f, ty + TILE_H / 2f, 0f);
                GlStateManager.func_179152_a(s, s, 1f);
                GlStateManager.func_179109_b(-(tx + tw / 2f), -(ty + TILE_H / 2f), 0f);
                drawTile(c, tx, ty, tw, TILE_H, mx, hoverY);
                GlStateManager.func_179121_F();
            }
        }
        RenderUtil.endScissor();
    }

    private void drawTile(ModuleCard c, float x, float y, float tw, float th, int mx, int my) {
        boolean hover = inside(mx, my, x, y, tw, th);
        RenderUtil.roundedRect(x, y, tw, th, 7f, hover ? CARD_HOVER : CARD);
        // Faint top sheen on each tile.
        RenderUtil.gradientRect(x + 4, y + 2, tw - 8, 16f, 0x1EFFFFFF, 0x00FFFFFF);
        RenderUtil.roundedOutline(x, y, tw, th, 7f, 1f, hover ? ColorUtil.withAlpha(ACCENT, 0xCC) : TILE_BORDER);

        CFont nf = Fonts.bold(9), cf = Fonts.regular(8);
        // The icon blends from grey to blue as the toggle value goes from 0 to 1.
        int iconColor = ColorUtil.lerp(0xFFB4BCC8, 0xFF60A5FA, c.getToggleValue());
        ModuleIcons.draw(c.getModule(), x + tw / 2f - 10, y + 7, 20f, iconColor);
        String name = fit(nf, c.getModule().getName(), tw - 12);
        nf.drawCentered(name, x + tw / 2f, y + 30, TEXT);
        cf.drawCentered(c.getModule().getCategory().getDisplayName(), x + tw / 2f, y + 43, MUTED);

        // "..." opens this module's settings pane.
        boolean hb = inside(mx, my, x + tw - 20, y + 3, 17, 11);
        if (hb) RenderUtil.roundedRect(x + tw - 20, y + 3, 17, 11, 4f, BUTTON_HOVER);
        Fonts.bold(9).drawCentered("...", x + tw - 11.5f, y + 1, hb ? TEXT : MUTED);

        // ON/OFF state: a filled bar blending from red to green.
        float t = c.getToggleValue(), bx = x + 8, by = y + th - 23, bw = tw - 16;
        RenderUtil.roundedRect(bx, by, bw, 15, 5f,
                ColorUtil.withAlpha(ColorUtil.lerp(RED, GREEN, t), 0xE0));
        RenderUtil.roundedOutline(bx, by, bw, 15, 5f, 1f, BUTTON);
        CFont bf = Fonts.bold(8);
        bf.drawCentered(c.getModule().isEnabled() ? "ON" : "OFF", bx + bw / 2f, by + (15 - bf.getHeight()) / 2f, 0xFFFFFFFF);
    }

    // -------------------------------------------------------------------------
    /** Settings pane: a back button, the module's head (icon, name, ON/OFF pill)
     *  and its description and setting rows, scrolling together. */
    private void drawSettingsView(int mx, int my, int hoverY, float dt) {
        ModuleCard c = openCard;
        // Only the open card is updated here, since the grid, which updates the other cards, is
        // not drawn in this view.
        c.update(dt);

        // < Back button to return to the module grid
        boolean hb = inside(mx, my, contentX, y0 + 10, 70, 22);
        RenderUtil.roundedRect(contentX, y0 + 10, 70, 22, 6f, hb ? BUTTON_HOVER : BUTTON);
        RenderUtil.roundedOutline(contentX, y0 + 10, 70, 22, 6f, 1f, CARD);
        CFont f = Fonts.regular(9);
        f.drawCentered("< Back", contentX + 35, y0 + 10 + (22 - f.getHeight()) / 2f, TEXT);

        // Summary head
        CFont nf = Fonts.bold(12);
        ModuleIcons.draw(c.getModule(), contentX + 80, y0 + 12, 18f, 0xFF60A5FA);
        nf.drawString(c.getModule().getName(), contentX + 104, y0 + 10 + (22 - nf.getHeight()) / 2f, TEXT);

        // ON/OFF pill, filled like the tile's bar.
        float px = contentX + contentW - 22 - GAP - 80 - GAP - 54;
        RenderUtil.roundedRect(px, y0 + 14, 54, 14, 5f,
                ColorUtil.withAlpha(ColorUtil.lerp(RED, GREEN, c.getToggleValue()), 0xE0));
        CFont bf = Fonts.bold(8);
        bf.drawCentered(c.getModule().isEnabled() ? "ON" : "OFF", px + 27, y0 + 14 + (14 - bf.getHeight()) / 2f, 0xFFFFFFFF);

        // Content: description + the module's settings rows as one panel
        float rowsH = c.getRowsHeight();
        // The height is 16 px for the description line, the rows, and 8 px of card padding.
        float total = 16 + rowsH + 8;
        float maxScroll = Math.max(0, total - listH);
        targetScroll = Math.max(0f, Math.min(maxScroll, targetScroll));
        scroll.update(targetScroll, 16f, dt);

        RenderUtil.scissor(contentX - 2, listY, contentW + 4, listH);
        float top = listY - scroll.get();
        Fonts.regular(8).drawString(c.getModule().getDescription(), contentX + 2, top + 2, MUTED);
        RenderUtil.roundedRect(contentX, top + 16, contentW, rowsH + 8, 7f, CARD);
        RenderUtil.roundedOutline(contentX, top + 16, contentW, rowsH + 8, 7f, 1f, TILE_BORDER);
        c.drawRows(contentX, rowsTop(), contentW, mx, hoverY);
        RenderUtil.endScissor();
    }

    /** Screen y of the settings rows (description line sits above them). */
    private float rowsTop() { return listY - scroll.get() + 16 + 4; }

    // -------------------------------------------------------------------------
    @Override protected void func_73864_a(int mx, int my, int btn) throws IOException {
        // Layout is recomputed so hit tests use the current screen size and open offset.
        computeLayout();
        if (closing) return;   // closing animation: ignore input

        if (btn == 0 && inside(mx, my, contentX + contentW - 22, y0 + 10, 22, 22)) { requestClose(); return; }
        if (btn == 0 && inside(mx, my, contentX + contentW - 22 - GAP - 80, y0 + 10, 80, 22)) {
            field_146297_k.func_147108_a(new HudEditor());
            return;
        }
        float[] cb = cosmeticsButton();
        if (btn == 0 && inside(mx, my, cb[0], cb[1], cb[2], cb[3])) {
            field_146297_k.func_147108_a(new CosmeticsScreen());
            return;
        }

        // Sidebar categories (also leave an open settings view)
        float bx = x0 + 12, bw = SIDE_W - 18, by = y0 + 48;
        int total = cats.size() + 1;
        for (int i = 0; i < total; i++) {
            if (inside(mx, my, bx, by, bw, 22)) {
                selected = (i == 0) ? null : cats.get(i - 1);
                search = "";
                openCard = null;
                // Scroll snaps to 0 rather than easing from the old category's offset.
                targetScroll = 0f; scroll.set(0f);
                // Restarting this clock replays the staggered pop-in for the new tile set.
                tilesShownAt = System.currentTimeMillis();   // staggered pop-in for the new tiles
                return;
            }
            by += 27;
        }

        if (openCard != null) { clickSettingsView(mx, my, btn); return; }

        // Module grid: the scrollable tiles
        if (my < listY || my > listY + listH || mx < contentX || mx > contentX + contentW) return;
        List<ModuleCard> vis = getVisible();
        int cols = cols(); float tw = tileW(cols);
        for (int i = 0; i < vis.size(); i++) {
            float tx = contentX + (i % cols) * (tw + GAP), ty = listY - scroll.get() + (i / cols) * (TILE_H + GAP);
            if (inside(mx, my, tx, ty, tw, TILE_H)) {
                ModuleCard c = vis.get(i);
                boolean optionsBtn = inside(mx, my, tx + tw - 20, ty + 3, 17, 11);
                if (btn == 1 || (btn == 0 && optionsBtn)) {
                    // Open this module's settings pane (right-click, or the "..." button).
                    savedScroll = targetScroll;
                    openCard = c;
                    targetScroll = 0f; scroll.set(0f);
                } else if (btn == 0) {
                    c.getModule().toggle();
                }
                return;
            }
        }
    }

    private void clickSettingsView(int mx, int my, int btn) {
        if (btn != 0) return;

        if (inside(mx, my, contentX, y0 + 10, 70, 22)) {
            openCard = null;
            targetScroll = savedScroll; scroll.set(savedScroll);
            return;
        }
        // ON/OFF pill in the head (mirrors the drawing above).
        float px = contentX + contentW - 22 - GAP - 80 - GAP - 54;
        if (inside(mx, my, px, y0 + 14, 54, 14)) {
            openCard.getModule().toggle();
            return;
        }
        // Everything else inside the list belongs to the module's own setting rows.
        if (my >= listY && my <= listY + listH) {
            openCard.clickRows(contentX, rowsTop(), contentW, mx, my, btn);
            // Only a click that starts a drag records the card. Motion and release are then routed
            // to it until the mouse button comes up.
            if (openCard.isDragging()) activeCard = openCard;
        }
    }

    @Override protected void func_146273_a(int mx, int my, int lastButton, long time) {
        if (activeCard != null) activeCard.drag(mx);
    }

    @Override protected void func_146286_b(int mx, int my, int state) {
        // Releasing clears the drag target, so later motion events do nothing.
        if (activeCard != null) { activeCard.release(); activeCard = null; }
    }

    /** Mouse wheel scrolls the grid or the settings page. */
    @Override public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel == 0) return;
        // Each wheel event moves 40 px regardless of its magnitude. The sum is clamped on the next
        // draw.
        targetScroll += (wheel > 0) ? -40f : 40f;
    }

    @Override protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // A keybind is being captured. Escape cancels, Backspace/Delete unbind,
        // anything else binds - the capture must take the key BEFORE the close
        // check below gets to read Escape as "leave".
        if (ModuleCard.listening != null) {
            // This branch is deliberately empty: the bind stays unchanged, but the capture still
            // ends below.
            if (keyCode == Keyboard.KEY_ESCAPE) {
                // cancel: leave the bind unchanged
            } else if (keyCode == Keyboard.KEY_BACK || keyCode == Keyboard.KEY_DELETE) {
                // Backspace and Delete store key 0 to clear the bind.
                ModuleCard.listening.setKey(0);
            } else {
                ModuleCard.listening.setKey(keyCode);
            }
            ModuleCard.listening = null;
            return;
        }
        if (keyCode == Keyboard.KEY_ESCAPE) { requestClose(); return; }
        // Repeat events are enabled on open, so without this check, holding Right Shift could
        // close the panel right after it opened.
        if (keyCode == Keyboard.KEY_RSHIFT) {   // pressing Right Shift again closes, ignoring auto-repeat
            if (!Keyboard.isRepeatEvent()) requestClose();
            return;
        }
        // Typing is swallowed here, so the search text cannot change behind a settings view.
        if (openCard != null) return;   // settings view: typing goes nowhere

        if (keyCode == Keyboard.KEY_BACK) {
            // Backspace on an empty search changes nothing but still resets scroll.
            if (!search.isEmpty()) search = search.substring(0, search.length() - 1);
            targetScroll = 0f;
            return;
        }
        // Only chat-allowed characters are appended, and the search text has no length limit.
        if (ChatAllowedCharacters.func_71566_a(typedChar)) {
            search += typedChar;
            targetScroll = 0f;
        }
    }
}
