/*
 * Draws a full-screen cosmetics picker: a tab-switched tile grid for capes or accessories, a
 * detail panel and a rotating player preview, and routes mouse and key input back to CapeModule
 * and AccessoriesModule. Each frame the render method advances the timers, recomputes geometry in
 * layout, then draws the header, list, detail panel and preview in that order. The list pass sets
 * the hovered field that the two later panels read. Hovering only installs a temporary preview
 * through CosmeticManager, which is ended straight after the player is drawn, while clicks call
 * select and change the modules. Closing ends any preview, turns the blur off and saves the
 * config.
 */
package com.gallanix.gui.cosmetics;

import com.gallanix.config.ConfigManager;
import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.cosmetics.CapeTexture;
import com.gallanix.cosmetics.CosmeticManager;
import com.gallanix.gui.clickgui.AccessoryIcons;
import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.gui.menu.RedeemScreen;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.util.GuiBlur;
import com.gallanix.util.PlayerPreview;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The dedicated cosmetics screen (Capes / Accessories tabs). Layout:
 *
 *   +------------------------------------------------------------+
 *   | < Back   Cosmetics    [Capes] [Accessories]      X        |
 *   +------------------------------------------------------------+
 *   | GRID (3-wide tiles)    | BIG IMAGE        | 3D PREVIEW     |
 *   |                        | (hover/selected) | drag to rotate |
 *   +------------------------------------------------------------+
 */
public class CosmeticsScreen extends GuiScreen {

    /**
     * Eight swatch colours as plain RGB with no alpha byte, drawn and hit-tested as two rows of
     * four; a swatch counts as current when the accessory colour masked to its low 24 bits equals
     * it.
     */
    private static final int[] COLORS = { 0xFACC15, 0x3B82F6, 0x22C55E, 0xEF4444, 0xA855F7, 0xEC4899, 0x06B6D4, 0xFFFFFF };
    /**
     * Spacing between grid tiles, also used in the header math for the tab and redeem buttons and
     * in the scroll height.
     */
    private static final float GAP = 6f;

    private int tab = 0;                       // 0 capes, 1 accessories
    private int hovered = -1;                  // tile under the mouse (shown big)
    /**
     * Opening progress: the render method gives it target 1 each frame, and its value scales the
     * backdrop alpha and, through layout, lowers the panel by up to 14 px.
     */
    private final Animation open = new Animation(0f);
    /**
     * scroll is the shown list offset that follows targetScroll; targetScroll can leave its range
     * from wheel input and is clamped to [0, maxScroll] at the start of each list pass.
     */
    private final Animation scroll = new Animation(0f);
    private float targetScroll = 0f;           // raw wheel target
    /**
     * Timestamp of the previous frame, used to derive dt; it starts at construction, and the 0.05
     * s cap keeps a long first gap from jumping the animations.
     */
    private long lastNano = System.nanoTime();

    /**
     * Preview rotation in degrees, never wrapped; it grows with auto-spin and drags, and is reset
     * by a tab switch and by the Front/Back presets.
     */
    private float yaw = 200f;                  // preview angle
    private boolean dragging = false;          // dragging the preview
    private int lastX = 0;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis; auto-spin stays off until this time
     * passes.
     */
    private long pauseSpinUntil = 0L;          // auto-spin is paused until this time

    /**
     * Geometry cache written only by layout and read by every draw and hit-test method, so layout
     * must run before any of them in a frame or a click.
     */
    private float x0, y0, w, h, bodyTop, bodyH;
    private float listX, listW, imgX, imgW, pvX, pvW, pvH;

    @Override
    public void func_73866_w_() {
        // Paired with GuiBlur.disable in func_146281_b.
        GuiBlur.enable();
    }

    @Override
    public void func_146281_b() {
        // Any preview is ended before the blur is dropped and the config is saved, so closing does
        // not leave hover state applied.
        CosmeticManager.endPreview();
        GuiBlur.disable();
        ConfigManager.save();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Derives all panel geometry from the screen size and the open animation. With a 600x400
     * screen: w = 540, h = 310, bodyH = 258; listW = floor(226.8) = 226, imgW = floor(113.4) =
     * 113, so imgX = x0 + 244, pvX = x0 + 365, pvW = 165 and pvH = 230. Below 560 px of width the
     * panel becomes the width minus 20 and the three columns scale with it.
     */
    private void layout() {
        w = Math.min(540f, field_146294_l - 20f);
        h = Math.min(310f, field_146295_m - 20f);
        x0 = (field_146294_l - w) / 2f;
        // The (1 - open) term pushes the panel down 14 px at the start of opening and reaches zero
        // when open is 1.
        y0 = (field_146295_m - h) / 2f + (1f - open.get()) * 14f;
        bodyTop = y0 + 42f;
        bodyH = h - 52f;

        float inset = 10f;
        listX = x0 + inset;
        listW = (float) Math.floor(w * 0.42f);
        imgX = listX + listW + 8f;
        imgW = (float) Math.floor(w * 0.21f);
        pvX = imgX + imgW + 8f;
        // The preview takes the rest up to the right edge.
        pvW = (x0 + w - inset) - pvX;
        pvH = bodyH - 28f;                 // leave room for the option buttons below
    }

    /**
     * Empty list when CapeModule.get() returns null, so counts and indexing fall back to just the
     * None tile.
     */
    private List<CapeEntry> capes() {
        CapeModule m = CapeModule.get();
        return m == null ? Collections.<CapeEntry>emptyList() : m.getVisibleEntries();
    }

    /** Tile count: index 0 = None/Unequip, then capes or accessories. */
    private int count() {
        // For example 6 visible capes give 7 tiles; the accessories tab always has NAMES.length +
        // 1.
        return 1 + (tab == 0 ? capes().size() : AccessoriesModule.NAMES.length);
    }

    /** Index of the currently worn/selected tile (-1 on the accessories tab). */
    private int selectedIndex() {
        // Tile 0 (no cape) is the result when the module is missing, disabled or has no selection.
        // indexOf returns -1 for a selection not in the visible list, so that case also lands on
        // 0.
        if (tab == 0) {
            CapeModule m = CapeModule.get();
            return (m == null || !m.isEnabled() || m.getSelected() == null) ? 0
                    : capes().indexOf(m.getSelected()) + 1;
        }
        return -1; // accessories are checked per tile in isSelected
    }

    /**
     * On the capes tab exactly one tile is selected; on the accessories tab several can be, one
     * per worn name.
     */
    private boolean isSelected(int i) {
        if (tab == 0) return i == selectedIndex();
        AccessoriesModule m = AccessoriesModule.get();
        if (m == null) return false;
        // 0 is "None" -> active while nothing is worn; otherwise it's a toggle.
        return i == 0 ? m.getWorn().isEmpty() : m.isWorn(AccessoriesModule.NAMES[i - 1]);
    }

    /** Selecting a tile: capes equip one; accessories toggle, None clears all. */
    private void select(int i) {
        if (tab == 0) {
            CapeModule m = CapeModule.get();
            if (m == null) return;
            if (i == 0) m.setEnabled(false);
            else {
                // The entry is selected before the module is enabled, so enabling happens with the
                // new cape already chosen; i comes from the grid, so i - 1 is inside capes().
                m.select(capes().get(i - 1));
                m.setEnabled(true);
            }
        } else {
            AccessoriesModule m = AccessoriesModule.get();
            if (m == null) return;
            if (i == 0) m.clear();
            else m.toggle(AccessoriesModule.NAMES[i - 1]);
        }
    }

    private float tileW() {
        // Three columns with two gaps between them: listW 226 gives (226 - 12) / 3, about 71.3 px.
        return (listW - GAP * 2f) / 3f;
    }

    private float tileH() {
        // Cape tiles are portrait, 1.32 times their width (about 94 px for a 71.3 px tile);
        // accessory tiles are a fixed 46 px.
        return tab == 0 ? tileW() * 1.32f : 46f;
    }

    private float tileX(int i) {
        return listX + (i % 3) * (tileW() + GAP);
    }

    private float tileY(int i) {
        // Row i / 3 times the row step, shifted up by the shown scroll: tile 4 with 94 px cape
        // tiles sits at bodyTop + 100 - scroll.
        return bodyTop - scroll.get() + (i / 3) * (tileH() + GAP);
    }

    /** Truncates a string so it fits on one tile / panel line ("name.." style). */
    private static String fit(CFont f, String s, float maxW) {
        // Returns s unchanged when it fits; otherwise drops one trailing char at a time until s
        // plus two dots fits or one char is left, so a very narrow maxW can still yield a wider
        // result.
        if (f.getWidth(s) <= maxW) return s;
        while (s.length() > 1 && f.getWidth(s + "..") > maxW) s = s.substring(0, s.length() - 1);
        return s + "..";
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        // Seconds since the last frame, capped at 0.05 s so a stall does not jump the animations.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;
        open.update(1f, 14f, dt);
        // Geometry depends on the just-updated open value, so layout runs after the update and
        // before any drawing.
        layout();

        // Backdrop alpha 80 * open shifted into the top byte, so it rises from 0 to 80 as the
        // screen opens.
        RenderUtil.rect(0f, 0f, field_146294_l, field_146295_m, ((int) (80f * open.get())) << 24);
        RenderUtil.roundedRect(x0, y0, w, h, 10f, 0xB30B1224);
        RenderUtil.gradientRect(x0 + 10f, y0 + 1f, w - 20f, 44f, 0x24FFFFFF, 0xFFFFFF);
        RenderUtil.roundedOutline(x0, y0, w, h, 10f, 1.2f, 0x66FFFFFF);

        // Order matters: drawList recomputes hovered, which drawBigImage and drawPreview read
        // later in the same frame.
        drawHeader(mx, my);
        drawList(mx, my, dt);
        drawBigImage(mx, my);
        drawPreview(mx, my, dt);
    }

    /**
     * Shared button drawer; hit-testing happens separately in the mouse handler with the same
     * rectangles, so sizes here and there must be kept in step. active switches to the accent fill
     * and outline.
     */
    private void button(float x, float y, float bw, float bh, String text, boolean active, int mx, int my) {
        boolean hv = ClickGui.inside(mx, my, x, y, bw, bh);
        RenderUtil.roundedRect(x, y, bw, bh, 5f, active ? ColorUtil.withAlpha(0xFF3B82F6, hv ? 0x70 : 0x50)
                : (hv ? 0x4DFFFFFF : 0x33FFFFFF));
        RenderUtil.roundedOutline(x, y, bw, bh, 5f, 1f, active ? 0xFF3B82F6 : 0x2AFFFFFF);
        CFont f = Fonts.regular(9);
        f.drawCentered(text, x + bw / 2f, y + (bh - f.getHeight()) / 2f, active ? 0xFFDCE8FF : 0xFFEAF0FF);
    }

    /** "Redeem Code" button sits left of the X. */
    private float redeemX() {
        // Places the 84 px button so it ends one GAP before the 22 px close button at x0 + w - 32;
        // with w = 540 it starts at x0 + 418.
        return x0 + w - 32f - GAP - 84f;
    }

    /** Whether the free gap between the tabs and the X is wide enough for the redeem button. */
    private boolean redeemFits(float tabsX) {
        // tabsX + 168 is the right edge of the Accessories button (it starts at tabsX + 78 and is
        // 90 wide); the redeem button needs 8 px clear beyond that, otherwise it is neither drawn
        // nor clickable.
        float tabsEnd = tabsX + 72f + GAP + 90f;
        return redeemX() >= tabsEnd + 8f;
    }

    private void drawHeader(int mx, int my) {
        button(x0 + 10f, y0 + 10f, 60f, 22f, "< Back", false, mx, my);
        CFont tf = Fonts.bold(12);
        tf.drawString("Cosmetics", x0 + 80f, y0 + 10f + (22f - tf.getHeight()) / 2f, 0xFFEAF0FF);

        // The tab row starts 16 px after the title; the mouse handler recomputes this same x, so
        // the title font or spacing must change in both places.
        float tx = x0 + 80f + tf.getWidth("Cosmetics") + 16f;
        button(tx, y0 + 10f, 72f, 22f, "Capes", tab == 0, mx, my);
        button(tx + 78f, y0 + 10f, 90f, 22f, "Accessories", tab == 1, mx, my);
        if (redeemFits(tx))
            button(redeemX(), y0 + 10f, 84f, 22f, "Redeem Code", false, mx, my);

        // The close button is 22 px square, 10 px in from the right edge.
        float cx = x0 + w - 32f;
        boolean hv = ClickGui.inside(mx, my, cx, y0 + 10f, 22f, 22f);
        RenderUtil.roundedRect(cx, y0 + 10f, 22f, 22f, 6f, hv ? 0xE6DC2F3F : 0x99DC2F3F);
        RenderUtil.roundedOutline(cx, y0 + 10f, 22f, 22f, 6f, 1f, 0x55FFFFFF);
        CFont f = Fonts.bold(10);
        f.drawCentered("X", cx + 11f, y0 + 10f + (22f - f.getHeight()) / 2f, 0xFFFFFFFF);
    }

    private void drawList(int mx, int my, float dt) {
        int n = count();
        float th = tileH();
        // Ceiling division: 7 tiles give 3 rows; total drops the trailing gap.
        int rows = (n + 2) / 3;
        float total = rows * (th + GAP) - GAP;
        // Zero when the content fits, which also hides the scroll bar below.
        float maxScroll = Math.max(0f, total - bodyH);
        // Clamped here rather than in the wheel handler, because maxScroll depends on the current
        // tab and layout.
        targetScroll = Math.max(0f, Math.min(maxScroll, targetScroll));
        scroll.update(this.targetScroll, 16f, dt);

        boolean inList = ClickGui.inside(mx, my, listX, bodyTop, listW, bodyH);
        // Reset each frame so no tile stays hovered after the mouse leaves; only tiles under the
        // mouse inside the list body can set it.
        hovered = -1;
        // Clips partly visible tiles at top and bottom; 2 px of slack on each side keeps tile
        // outlines visible.
        RenderUtil.scissor(listX - 2f, bodyTop, listW + 4f, bodyH);
        for (int i = 0; i < n; i++) {
            float tx = tileX(i), ty = tileY(i), tw = tileW();
            // Skips tiles wholly above or below the body; hovering also requires inList, so the
            // clipped part of a tile cannot be hovered.
            if (ty + th < bodyTop || ty > bodyTop + bodyH) continue;
            boolean hv = inList && ClickGui.inside(mx, my, tx, ty, tw, th);
            if (hv) hovered = i;
            drawTile(i, tx, ty, tw, th, hv, isSelected(i));
        }
        RenderUtil.endScissor();

        if (maxScroll > 0f) {
            // Bar height is visible over total height, at least 20 px: bodyH 258 and total 420
            // give about 158 px, and barY moves through the remaining 100 px as scroll goes from 0
            // to maxScroll.
            float barH = Math.max(20f, bodyH * bodyH / (total + 1f));
            float barY = bodyTop + (bodyH - barH) * (scroll.get() / maxScroll);
            RenderUtil.roundedRect(listX + listW + 2f, barY, 2.5f, barH, 1.2f, 0x66FFFFFF);
        }
    }

    private void drawTile(int i, float x, float y, float tw, float th, boolean hover, boolean selected) {
        // Selected outranks hover for both the fill and the outline.
        int fill = selected ? ColorUtil.withAlpha(0xFF3B82F6, 0x40) : (hover ? 0x3DFFFFFF : 0x2AFFFFFF);
        RenderUtil.roundedRect(x, y, tw, th, 7f, fill);
        // The border itself marks the current choice - no separate check mark.
        RenderUtil.roundedOutline(x, y, tw, th, 7f, selected ? 1.4f : 1f,
                selected ? 0xFF3B82F6 : (hover ? ColorUtil.withAlpha(0xFF3B82F6, 0xAA) : 0x44FFFFFF));

        CFont nf = Fonts.regular(8);
        // The name sits 4 px above the tile bottom on every tile kind.
        float nameY = y + th - nf.getHeight() - 4f;

        // Tile 0: a crossed-out circle for "None".
        if (i == 0) {
            // The circle centre is raised 6 px to leave room for the name; the 18 px bar is
            // rotated 45 degrees about that centre inside push/pop so the transform does not leak
            // to later tiles.
            float cx = x + tw / 2f, cy = y + (th - 12f) / 2f;
            RenderUtil.roundedOutline(cx - 10f, cy - 10f, 20f, 20f, 10f, 1.5f, 0xFF9AA6BF);
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(cx, cy, 0f);
            GlStateManager.func_179114_b(45f, 0f, 0f, 1f);
            RenderUtil.rect(-9f, -0.75f, 18f, 1.5f, 0xFF9AA6BF);
            GlStateManager.func_179121_F();
            nf.drawCentered("None", cx, nameY, 0xFF9AA6BF);
            return;
        }

        String name;
        if (tab == 0) {
            // i - 1 maps the grid index back to the visible cape list, skipping the None tile.
            CapeEntry e = capes().get(i - 1);
            name = e.name;
            CapeTexture t = e.get();
            float thh = th - nf.getHeight() - 12f;   // thumbnail zone
            float thw = thh * 0.625f;                // cape ratio is 10 : 16
            // A null texture leaves the thumbnail area empty while the name and badge still draw.
            if (t != null) t.drawThumb(x + (tw - thw) / 2f, y + 4f, thw, thh);
            nf.drawCentered(fit(nf, name, tw - 6f), x + tw / 2f, nameY, 0xFFEAF0FF);
            // Badges: CODE for code-locked capes, ANIM for animated ones.
            if (e.getLockId() != null) {
                CFont sf = Fonts.bold(6);
                float bw = sf.getWidth("CODE") + 6f;
                // The badge is pinned 3 px in from the tile's top-right corner and sized to its
                // label plus 6 px.
                RenderUtil.roundedRect(x + tw - bw - 3f, y + 3f, bw, 9f, 3f, 0xCCB45309);
                sf.drawCentered("CODE", x + tw - bw / 2f - 3f, y + 3f + (9f - sf.getHeight()) / 2f, 0xFFFFFFFF);
            } else if (e.isAnimated()) {
                CFont sf = Fonts.bold(6);
                float bw = sf.getWidth("ANIM") + 6f;
                RenderUtil.roundedRect(x + tw - bw - 3f, y + 3f, bw, 9f, 3f, ColorUtil.withAlpha(0xFF3B82F6, 0xCC));
                sf.drawCentered("ANIM", x + tw - bw / 2f - 3f, y + 3f + (9f - sf.getHeight()) / 2f, 0xFFFFFFFF);
            }
        } else {
            name = AccessoriesModule.NAMES[i - 1];
            AccessoriesModule m = AccessoriesModule.get();
            // Falls back to the first swatch colour when the module is missing.
            int col = m == null ? 0xFACC15 : m.getColor();
            GlStateManager.func_179094_E();
            // Translate and scale are wrapped in push/pop so the 1.1x scale applies only to this
            // icon.
            GlStateManager.func_179109_b(x + tw / 2f - 7f * 2.2f, y + 5f, 0f);
            GlStateManager.func_179152_a(1.1f, 1.1f, 1f);
            AccessoryIcons.draw(name, 0f, 0f, col);
            GlStateManager.func_179121_F();
            nf.drawCentered(fit(nf, name, tw - 6f), x + tw / 2f, nameY, 0xFFEAF0FF);
        }
    }

    private void drawBigImage(int mx, int my) {
        // Selection view (tab decides wording):
        //  - idle:  shows what's worn / equipped
        //  - hover: previews what one click would do. Accessories show
        //    the replacement rule ("Click: replaces X") right here.
        RenderUtil.roundedRect(imgX, bodyTop, imgW, bodyH, 8f, 0x59060B16);
        RenderUtil.roundedOutline(imgX, bodyTop, imgW, bodyH, 8f, 1f, 0x22FFFFFF);
        // Shows the hovered tile if any, otherwise the current selection; on the accessories tab
        // selectedIndex is -1, so that branch reads hovered directly instead of shown.
        int shown = hovered >= 0 ? hovered : selectedIndex();

        CFont lf = Fonts.regular(8);
        lf.drawCentered(hovered >= 0 ? "Preview" : "Selected", imgX + imgW / 2f, bodyTop + 5f, 0xFF9AA6BF);

        CFont nf = Fonts.bold(9);
        if (tab == 0) {
            if (shown == 0) {
                nf.drawCentered("No cape", imgX + imgW / 2f, bodyTop + bodyH / 2f - 4f, 0xFF9AA6BF);
                return;
            }
            CapeEntry e = capes().get(shown - 1);
            CapeTexture t = e.get();
            // Largest 10:16 image that fits both the height (bodyH - 44) and the width (imgW -
            // 20): imgW 113 and bodyH 258 give min(214, 148.8) = 148.8 high and 93 wide.
            float ih = Math.min(bodyH - 44f, (imgW - 20f) / 0.625f);
            float iw = ih * 0.625f;
            float ix = imgX + (imgW - iw) / 2f, iy = bodyTop + 18f;
            RenderUtil.roundedRect(ix - 3f, iy - 3f, iw + 6f, ih + 6f, 4f, 0x40000000); // niche
            if (t != null) t.drawThumb(ix, iy, iw, ih);
            nf.drawCentered(fit(nf, e.name, imgW - 8f), imgX + imgW / 2f, iy + ih + 7f, 0xFFEAF0FF);
            // Same priority as the tile badges: the lock note wins over the animated note.
            if (e.getLockId() != null)
                Fonts.bold(7).drawCentered("SECRET - from a code", imgX + imgW / 2f, iy + ih + 18f, 0xFFFACC15);
            else if (e.isAnimated())
                Fonts.bold(7).drawCentered("ANIMATED", imgX + imgW / 2f, iy + ih + 18f, 0xFF3B82F6);
        } else {
            AccessoriesModule m = AccessoriesModule.get();
            int col = m == null ? 0xFACC15 : m.getColor();
            List<String> worn = m == null ? Collections.<String>emptyList() : m.getWorn();
            // The colour row is anchored 52 px above the panel bottom; the mouse handler uses the
            // same anchor for its hit tests.
            float sy = bodyTop + bodyH - 52f; // color row position

            // hovered > 0 excludes the None tile, which falls through to the worn summary.
            if (hovered > 0) {
                String name = AccessoriesModule.NAMES[hovered - 1];
                // Icon scale is capped at 3 and shrinks only on narrow panels: imgW 113 gives 97 /
                // 28, about 3.46, so 3 is used.
                float s = Math.min(3f, (imgW - 16f) / 28f);
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(imgX + imgW / 2f - 7f * 2f * s, bodyTop + 24f, 0f);
                GlStateManager.func_179152_a(s, s, 1f);
                AccessoryIcons.draw(name, 0f, 0f, col);
                GlStateManager.func_179121_F();
                nf.drawCentered(name, imgX + imgW / 2f, bodyTop + 30f + 18f * s, 0xFFEAF0FF);

                // Per-accessory rule: one click wears it; with 3 worn it
                // replaces the first one in the list.
                String hint = worn.contains(name) ? "Click to take off"
                        : (worn.size() >= 3
                        ? "Click: replaces " + worn.get(0)
                        : "Click to put on");
                Fonts.regular(7).drawCentered(fit(Fonts.regular(7), hint, imgW - 8f), imgX + imgW / 2f,
                        bodyTop + 42f + 18f * s, 0xFF3B82F6);
            } else if (worn.isEmpty()) {
                nf.drawCentered("No accessory", imgX + imgW / 2f, bodyTop + 50f, 0xFF9AA6BF);
                Fonts.regular(7).drawCentered("Pick up to 3",
                        imgX + imgW / 2f, bodyTop + 62f, 0xFF9AA6BF);
            } else {
                // Each worn name gets an icon scaled 1.5x with its label 30 px below, rows 46 px
                // apart.
                for (int k = 0; k < worn.size(); k++) {
                    float iy = bodyTop + 20f + k * 46f;
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179109_b(imgX + imgW / 2f - 7f * 3f, iy, 0f);
                    GlStateManager.func_179152_a(1.5f, 1.5f, 1f);
                    AccessoryIcons.draw(worn.get(k), 0f, 0f, col);
                    GlStateManager.func_179121_F();
                    Fonts.regular(8).drawCentered(worn.get(k), imgX + imgW / 2f, iy + 30f, 0xFFEAF0FF);
                }
            }

            // Shared color row.
            lf.drawCentered("Wearing " + worn.size() + "/" + 3 + "  -  Color",
                    imgX + imgW / 2f, sy - 12f, 0xFF9AA6BF);
            int cur = m == null ? 0 : (m.getColor() & 0xFFFFFF);
            // Four columns across imgW - 12: imgW 113 gives sp 25.25, so the first centre is imgX
            // + 18.6; i / 4 picks the row, 20 px apart.
            float sp = (imgW - 12f) / 4f;
            for (int i = 0; i < COLORS.length; i++) {
                float cx = imgX + 6f + sp * (i % 4) + sp / 2f;
                float cy = sy + 8f + (i / 4) * 20f;
                // A white 8 px disc drawn first shows as a ring around the 6.5 px swatch of the
                // current colour.
                if (cur == COLORS[i]) RenderUtil.circle(cx, cy, 8f, 0xFFFFFFFF);
                RenderUtil.circle(cx, cy, 6.5f, 0xFF000000 | COLORS[i]);
            }
        }
    }

    private void drawPreview(int mx, int my, float dt) {
        RenderUtil.roundedRect(pvX, bodyTop, pvW, pvH, 8f, 0x55000000);
        RenderUtil.roundedOutline(pvX, bodyTop, pvW, pvH, 8f, 1f, 0x30FFFFFF);

        // Auto-spin unless dragging or just pressed a preset button.
        if (!dragging && System.currentTimeMillis() > pauseSpinUntil)
            yaw += dt * 30f;

        // The auto-spin above turns 30 degrees per second. The player is drawn only while
        // field_71439_g is non-null; otherwise a join-a-world hint is shown.
        if (field_146297_k.field_71439_g != null) {
            // Hovering a tile wears it live in the preview (nothing is saved
            // before a real click).
            if (hovered >= 0) {
                if (tab == 0) {
                    // hovered 0 IS "None" on the capes tab -> hide the cape
                    CosmeticManager.previewCape(hovered == 0 ? null : capes().get(hovered - 1));
                } else {
                    // Preview the result of actually clicking: toggle it.
                    // Tile 0 is "None" -> clears.
                    AccessoriesModule am = AccessoriesModule.get();
                    // Uses the worn list before any click, so toggled can show the result of
                    // clicking without changing the module.
                    List<String> now = am == null
                            ? Collections.<String>emptyList() : am.getWorn();
                    CosmeticManager.previewAccessories(hovered == 0
                            ? Collections.<String>emptyList()
                            : AccessoriesModule.toggled(now, AccessoriesModule.NAMES[hovered - 1]));
                }
            }
            // endPreview in finally removes the temporary cosmetics even if drawing throws, so
            // hover state never persists past this draw.
            try {
                PlayerPreview.draw(pvX + pvW / 2f, bodyTop + pvH - 12f, pvH * 0.36f, yaw);
            } finally {
                CosmeticManager.endPreview();
            }
            Fonts.regular(7).drawCentered("Drag to rotate", pvX + pvW / 2f, bodyTop + pvH - 10f, 0xFF9AA6BF);
        } else {
            CFont f = Fonts.regular(8);
            f.drawCentered("Join a world to see", pvX + pvW / 2f, bodyTop + pvH / 2f - 8f, 0xFF9AA6BF);
            f.drawCentered("the 3D preview", pvX + pvW / 2f, bodyTop + pvH / 2f + 2f, 0xFF9AA6BF);
        }

        // Preset views at the top corners.
        button(pvX + 6f, bodyTop + 6f, 40f, 15f, "Front", false, mx, my);
        button(pvX + pvW - 46f, bodyTop + 6f, 40f, 15f, "Back", false, mx, my);

        // Options along the bottom.
        float by = bodyTop + bodyH - 22f;
        // Two equal buttons with a 6 px gap: pvW 165 gives 79.5 px each.
        float bw = (pvW - 6f) / 2f;
        if (tab == 0) {
            CapeModule m = CapeModule.get();
            // The early return only skips the option buttons, which are the last thing drawn.
            if (m == null) return;
            // The casts expect these setting names with these types; the mouse handler looks up
            // the same names.
            ModeSetting wave = (ModeSetting) m.getSetting("Wave");
            BooleanSetting shine = (BooleanSetting) m.getSetting("Shine");
            button(pvX, by, bw, 22f, "Wave: " + wave.getMode(), false, mx, my);
            button(pvX + bw + 6f, by, bw, 22f, "Shine: " + (shine.getValue() ? "ON" : "OFF"), shine.getValue(), mx, my);
        } else {
            AccessoriesModule m = AccessoriesModule.get();
            if (m == null) return;
            BooleanSetting anim = (BooleanSetting) m.getSetting("Animated");
            button(pvX, by, pvW, 22f, "Animation: " + (anim.getValue() ? "ON" : "OFF"), anim.getValue(), mx, my);
        }
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        // Recomputes geometry so hit tests use the same rectangles as the drawing; it reads open
        // without advancing it.
        layout();
        // Only button 0 is handled; the checks below run top to bottom and the first hit returns.
        if (btn != 0) return;
        if (ClickGui.inside(mx, my, x0 + 10f, y0 + 10f, 60f, 22f)) {
            // Back opens ClickGui, while the close button below sets the screen to null.
            field_146297_k.func_147108_a(new ClickGui());
            return;
        }
        if (ClickGui.inside(mx, my, x0 + w - 32f, y0 + 10f, 22f, 22f)) {
            field_146297_k.func_147108_a(null);
            return;
        }
        // Same tab x as drawHeader, recomputed from the title width.
        float tx = x0 + 80f + Fonts.bold(12).getWidth("Cosmetics") + 16f;
        if (redeemFits(tx) && ClickGui.inside(mx, my, redeemX(), y0 + 10f, 84f, 22f)) {
            field_146297_k.func_147108_a(new RedeemScreen(this));
            return;
        }
        if (ClickGui.inside(mx, my, tx, y0 + 10f, 72f, 22f)
                || ClickGui.inside(mx, my, tx + 78f, y0 + 10f, 90f, 22f)) {
            // Re-tests the Capes rectangle to pick the tab; any other point inside the pair is
            // Accessories.
            int nt = ClickGui.inside(mx, my, tx, y0 + 10f, 72f, 22f) ? 0 : 1;
            if (nt != tab) {                   // only reset when actually switching
                tab = nt;
                targetScroll = 0f;
                scroll.set(0f);
                // Switching resets scroll and turns the preview per tab: 200 degrees for capes, 20
                // for accessories.
                yaw = tab == 0 ? 200f : 20f;
            }
            return;
        }

        // A press anywhere in the list body is consumed, even between tiles; the body check also
        // stops clicks on tiles scrolled out of view.
        if (ClickGui.inside(mx, my, listX, bodyTop, listW, bodyH)) {
            for (int i = 0; i < count(); i++) {
                if (ClickGui.inside(mx, my, tileX(i), tileY(i), tileW(), tileH())) {
                    select(i);
                    // The button press sound plays only after a tile was selected.
                    field_146297_k.func_147118_V()
                            .func_147682_a(PositionedSoundRecord
                                    .func_147674_a(new ResourceLocation("gui.button.press"), 1f));
                    return;
                }
            }
            return;
        }

        // Shared color swatches.
        if (tab == 1) {
            AccessoriesModule m = AccessoriesModule.get();
            float sy = bodyTop + bodyH - 52f;
            float sp = (imgW - 12f) / 4f;
            // Same centres as drawBigImage; an 8 px half-width square matches the 8 px highlight
            // ring.
            for (int i = 0; i < COLORS.length; i++) {
                float cx = imgX + 6f + sp * (i % 4) + sp / 2f;
                float cy = sy + 8f + (i / 4) * 20f;
                if (m != null && Math.abs(mx - cx) <= 8f && Math.abs(my - cy) <= 8f) {
                    m.setColor(COLORS[i]);
                    return;
                }
            }
        }

        // Preview presets / options / drag start.
        if (ClickGui.inside(mx, my, pvX + 6f, bodyTop + 6f, 40f, 15f)) { yaw = 0f; pauseSpinUntil = System.currentTimeMillis() + 5000L; return; }
        // Like the Front preset above, Back sets a fixed yaw (180) and pauses auto-spin for 5 s so
        // the view holds.
        if (ClickGui.inside(mx, my, pvX + pvW - 46f, bodyTop + 6f, 40f, 15f)) { yaw = 180f; pauseSpinUntil = System.currentTimeMillis() + 5000L; return; }
        float by = bodyTop + bodyH - 22f;
        // These rectangles match the option buttons in drawPreview.
        float bw = (pvW - 6f) / 2f;
        if (tab == 0 && CapeModule.get() != null) {
            if (ClickGui.inside(mx, my, pvX, by, bw, 22f)) { ((ModeSetting) CapeModule.get().getSetting("Wave")).cycle(); return; }
            if (ClickGui.inside(mx, my, pvX + bw + 6f, by, bw, 22f)) { ((BooleanSetting) CapeModule.get().getSetting("Shine")).toggle(); return; }
        } else if (tab == 1 && AccessoriesModule.get() != null) {
            if (ClickGui.inside(mx, my, pvX, by, pvW, 22f)) { ((BooleanSetting) AccessoriesModule.get().getSetting("Animated")).toggle(); return; }
        }
        // Only a press inside the preview that hit no button starts a drag; lastX anchors the
        // first delta.
        if (ClickGui.inside(mx, my, pvX, bodyTop, pvW, pvH)) {
            dragging = true;
            lastX = mx;
        }
    }

    @Override
    protected void func_146273_a(int mx, int my, int lastButton, long time) {
        if (dragging) {
            // 1.2 degrees of yaw per pixel of horizontal movement; lastX is updated so each event
            // adds only its own delta.
            yaw += (mx - lastX) * 1.2f;
            lastX = mx;
            pauseSpinUntil = System.currentTimeMillis() + 3000L; // keep what you dragged to
        }
    }

    @Override
    protected void func_146286_b(int mx, int my, int state) {
        // Any release ends the drag, whichever button it was.
        dragging = false;
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        // Each event moves a fixed 40 px whatever the wheel magnitude; a positive value scrolls
        // toward the top, and drawList clamps the result.
        if (wheel != 0) targetScroll += wheel > 0 ? -40f : 40f;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // By Java precedence this reads Escape or (right shift and not a repeat): Escape always
        // closes, right shift only on a fresh press. Other keys are ignored and super is not
        // called.
        if (keyCode == Keyboard.KEY_ESCAPE
                || keyCode == Keyboard.KEY_RSHIFT
                        && !Keyboard.isRepeatEvent()) {
            field_146297_k.func_147108_a(null);
        }
    }
}
