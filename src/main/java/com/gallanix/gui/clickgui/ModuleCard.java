/*
 * Lays out, draws and handles clicks for one module's card in the click GUI. The card has a header
 * with the name, the description, a "..." button and an animated enable switch, above a
 * collapsible list of rows whose widget depends on the setting type. Each frame the caller should
 * run update(dt) before getHeight and draw, since those read the animations it advances and
 * drawRow reuses the stored dt. A left press on a number row starts a drag that drag(mx) keeps
 * applying until release(); the static listening field, shared by all cards, marks the keybind row
 * awaiting a key.
 */
package com.gallanix.gui.clickgui;

import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.setting.Setting;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ModuleCard {
    /**
     * Shared across every card; clickRow sets it and drawRow compares against it to show the
     * waiting state.
     */
    public static KeybindSetting listening = null;

    /**
     * RGB values without alpha: drawRow compares them against the setting color masked to 24 bits
     * and adds opaque alpha when drawing.
     */
    private static final int[] PRESETS = {
        0x3B82F6, 0x22C55E, 0xEF4444, 0xF59E0B, 0xA855F7, 0xEC4899, 0x06B6D4, 0xFFFFFF
    };

    private static final float HEADER = 34f, PAD = 10f;

    private final Module module;
    private boolean expanded = false;
    /**
     * Driven toward 1 when expanded and 0 when collapsed; its value scales the settings area in
     * getHeight.
     */
    private final Animation expand = new Animation(0);
    /**
     * Starts at the module's current state so an already enabled module shows its switch on
     * without animating.
     */
    private final Animation toggle;
    /**
     * One animation per setting, created by anim() the first time that row is drawn.
     */
    private final Map<Setting, Animation> anims = new HashMap<>();
    private float dt = 0.016f;

    private NumberSetting dragging = null;
    /**
     * Track left edge and width captured when a drag starts, so drag only needs the mouse x; dragW
     * starts at 1 and is replaced before any drag uses it.
     */
    private float dragX = 0, dragW = 1;

    public ModuleCard(Module module) {
        this.module = module;
        this.toggle = new Animation(module.isEnabled() ? 1 : 0);
    }

    public Module getModule() { return module; }

    public boolean isDragging() { return dragging != null; }

    /**
     * Stores dt for the row animations that drawRow advances, then moves the expand and switch
     * animations toward 1 or 0.
     */
    public void update(float dt) {
        this.dt = dt;
        expand.update(expanded ? 1 : 0, 14f, dt);
        toggle.update(module.isEnabled() ? 1 : 0, 16f, dt);
    }

    /**
     * Number rows are taller to fit the label above the slider track at ry+22.
     */
    private float rowHeight(Setting s) { return s instanceof NumberSetting ? 32f : 24f; }

    private float settingsHeight() {
        // Adds 8 pixels before the rows and 2 after; draw places rows 6 below the header, which
        // leaves 4 at the bottom. Two booleans and one number give 8+24+24+32+2 = 90.
        float h = 8;
        for (Setting s : module.getSettings()) h += rowHeight(s);
        return h + 2;
    }

    /**
     * At half expansion, that 90-pixel example yields 34 + 45 = 79.
     */
    public float getHeight() { return HEADER + expand.get() * settingsHeight(); }

    private Animation anim(Setting s, float initial) {
        // The initial value is used only on first creation; later calls return the existing
        // animation unchanged.
        return anims.computeIfAbsent(s, k -> new Animation(initial));
    }

    private String fit(CFont f, String s, float maxW) {
        if (f.getWidth(s) <= maxW) return s;
        String t = s;
        while (t.length() > 1 && f.getWidth(t + "...") > maxW) t = t.substring(0, t.length() - 1);
        return t + "...";
    }

    private String format(NumberSetting n) {
        // Whole-number steps show as integers; otherwise two decimals are shown with Locale.US so
        // the separator is always a dot, e.g. 1.5 becomes 1.50.
        if (n.getStep() >= 1) return String.valueOf(n.getInt());
        return String.format(Locale.US, "%.2f", n.getValue());
    }

    public void draw(float x, float y, float w, int mx, int my) {
        float h = getHeight();
        boolean hover = ClickGui.inside(mx, my, x, y, w, HEADER);
        RenderUtil.roundedRect(x, y, w, h, 6, hover ? ClickGui.CARD_HOVER : ClickGui.CARD);

        CFont nameFont = Fonts.bold(10);
        CFont descFont = Fonts.regular(8);

        float sw = 28, sh = 14;
        // For w = 200 the switch starts at x+162, the button at x+132, and the text gets
        // (132-8)-10 = 114 pixels.
        float sx = x + w - PAD - sw, sy = y + (HEADER - sh) / 2f;
        float bx = sx - 30, by = y + 8;

        float maxText = (bx - 8) - (x + PAD);
        nameFont.drawString(fit(nameFont, module.getName(), maxText), x + PAD, y + 6, ClickGui.TEXT);
        descFont.drawString(fit(descFont, module.getDescription(), maxText), x + PAD, y + 20, ClickGui.MUTED);

        boolean hoverBtn = ClickGui.inside(mx, my, bx, by, 24, 18);
        RenderUtil.roundedRect(bx, by, 24, 18, 5, (hoverBtn || expanded) ? ClickGui.BUTTON_HOVER : ClickGui.BUTTON);
        Fonts.bold(9).drawCentered("...", bx + 12, by + (18 - Fonts.bold(9).getHeight()) / 2f - 2, ClickGui.TEXT);

        float t = toggle.get();
        RenderUtil.roundedRect(sx, sy, sw, sh, sh / 2f, ColorUtil.lerp(ClickGui.OFF, ClickGui.ACCENT, t));
        // The knob centre slides from sx+7 to sx+21 as t goes from 0 to 1, and its radius of 5
        // leaves a 2-pixel margin.
        RenderUtil.circle(sx + sh / 2f + (sw - sh) * t, sy + sh / 2f, sh / 2f - 2, 0xFFFFFFFF);

        // Rows are skipped when nearly collapsed, so a closed card draws no rows.
        if (expand.get() > 0.01f) {
            RenderUtil.rect(x + PAD, y + HEADER, w - PAD * 2, 1, 0xFF2A2F3A);
            float ry = y + HEADER + 6;
            for (Setting s : module.getSettings()) {
                float rh = rowHeight(s);
                drawRow(s, x, ry, w, rh, mx, my);
                ry += rh;
            }
        }
    }

    private void drawRow(Setting s, float x, float ry, float w, float rh, int mx, int my) {
        CFont lf = Fonts.regular(9);
        // Labels are centred in a 24-pixel band even on the taller number rows.
        float ly = ry + (24 - lf.getHeight()) / 2f;

        if (s instanceof BooleanSetting) {
            BooleanSetting b = (BooleanSetting) s;
            Animation a = anim(s, b.getValue() ? 1 : 0);
            a.update(b.getValue() ? 1 : 0, 16f, dt);
            float t = a.get();
            float sw = 24, sh = 12;
            float sx = x + w - PAD - sw, sy = ry + (24 - sh) / 2f;
            lf.drawString(s.getName(), x + PAD, ly, ClickGui.TEXT);
            RenderUtil.roundedRect(sx, sy, sw, sh, sh / 2f, ColorUtil.lerp(ClickGui.OFF, ClickGui.ACCENT, t));
            RenderUtil.circle(sx + sh / 2f + (sw - sh) * t, sy + sh / 2f, sh / 2f - 2, 0xFFFFFFFF);
        } else if (s instanceof NumberSetting) {
            NumberSetting n = (NumberSetting) s;
            CFont vf = Fonts.regular(8);
            lf.drawString(s.getName(), x + PAD, ry + 3, ClickGui.TEXT);
            String val = format(n);
            vf.drawString(val, x + w - PAD - vf.getWidth(val), ry + 4, ClickGui.MUTED);
            float tx = x + PAD, tw = w - PAD * 2, ty = ry + 22;
            // Position of the value within its range, 0 at min and 1 at max; the animation eases
            // the shown position toward it.
            float ratio = (float) ((n.getValue() - n.getMin()) / (n.getMax() - n.getMin()));
            Animation a = anim(s, ratio); a.update(ratio, 22f, dt); float shown = a.get();
            RenderUtil.roundedRect(tx, ty, tw, 4, 2, ClickGui.OFF);
            // The fill never drops below 4 pixels, so its rounded end stays visible at the
            // minimum.
            RenderUtil.roundedRect(tx, ty, Math.max(4, tw * shown), 4, 2, ClickGui.ACCENT);
            RenderUtil.circle(tx + tw * shown, ty + 2, 5, 0xFFFFFFFF);
        } else if (s instanceof ModeSetting) {
            ModeSetting m = (ModeSetting) s;
            float bw = 80, bh = 18;
            float bx = x + w - PAD - bw, by = ry + 3;
            boolean hv = ClickGui.inside(mx, my, bx, by, bw, bh);
            lf.drawString(s.getName(), x + PAD, ly, ClickGui.TEXT);
            RenderUtil.roundedRect(bx, by, bw, bh, 5, hv ? ClickGui.BUTTON_HOVER : ClickGui.BUTTON);
            lf.drawCentered(m.getMode(), bx + bw / 2f, by + (bh - lf.getHeight()) / 2f, ClickGui.ACCENT);
        } else if (s instanceof ColorSetting) {
            ColorSetting c = (ColorSetting) s;
            lf.drawString(s.getName(), x + PAD, ly, ClickGui.TEXT);
            // Swatches are 14 pixels apart and right-aligned; 8 presets take 112 pixels, with
            // centres at startX+7+i*14.
            float startX = x + w - PAD - PRESETS.length * 14f;
            for (int i = 0; i < PRESETS.length; i++) {
                float cx = startX + 7 + i * 14f, cy = ry + 12;
                boolean selected = (c.getColor() & 0x00FFFFFF) == PRESETS[i];
                // The white circle is larger and drawn first, so it shows as a ring around the
                // selected swatch.
                if (selected) RenderUtil.circle(cx, cy, 6.5f, 0xFFFFFFFF);
                RenderUtil.circle(cx, cy, 5, 0xFF000000 | PRESETS[i]);
            }
        } else if (s instanceof KeybindSetting) {
            KeybindSetting k = (KeybindSetting) s;
            float bw = 80, bh = 18;
            float bx = x + w - PAD - bw, by = ry + 3;
            boolean hv = ClickGui.inside(mx, my, bx, by, bw, bh);
            boolean wait = listening == k;
            lf.drawString(s.getName(), x + PAD, ly, ClickGui.TEXT);
            RenderUtil.roundedRect(bx, by, bw, bh, 5, wait ? ClickGui.ACCENT : (hv ? ClickGui.BUTTON_HOVER : ClickGui.BUTTON));
            String txt = wait ? "Press a key..." : k.getKeyName();
            lf.drawCentered(txt, bx + bw / 2f, by + (bh - lf.getHeight()) / 2f, wait ? 0xFFFFFFFF : ClickGui.TEXT);
        }
    }

    public boolean click(float x, float y, float w, int mx, int my, int btn) {
        // Clicks above the header bottom are handled here and always consumed, even with a button
        // other than 0 or 1.
        if (my < y + HEADER) {
            // Matches draw's button position: the switch is 28 wide and the button sits 30 to its
            // left.
            float bx = x + w - PAD - 28 - 30, by = y + 8;
            if (btn == 0 && ClickGui.inside(mx, my, bx, by, 24, 18)) {
                expanded = !expanded;
            } else if (btn == 1) {
                expanded = !expanded;
            } else if (btn == 0) {
                module.toggle();
            }
            return true;
        }
        // Clicks are ignored until the open animation is nearly done, so rows are not hit while
        // their positions are still moving.
        if (!expanded || expand.get() < 0.95f) return false;

        float ry = y + HEADER + 6;
        for (Setting s : module.getSettings()) {
            float rh = rowHeight(s);
            if (my >= ry && my < ry + rh) {
                clickRow(s, x, ry, w, mx, my, btn);
                return true;
            }
            ry += rh;
        }
        // A click inside the expanded body that lands on padding is still consumed.
        return true;
    }

    private void clickRow(Setting s, float x, float ry, float w, int mx, int my, int btn) {
        // Only the left button acts on rows.
        if (btn != 0) return;
        if (s instanceof BooleanSetting) {
            if (mx < x + PAD || mx > x + w - PAD) return;
            ((BooleanSetting) s).toggle();
        } else if (s instanceof NumberSetting) {
            float tx = x + PAD, tw = w - PAD * 2;
            // Only the lower part of the row near the track counts, with 4 pixels of slack on each
            // side; the value is applied at once through drag.
            if (my >= ry + 14 && mx >= tx - 4 && mx <= tx + tw + 4) {
                dragging = (NumberSetting) s; dragX = tx; dragW = tw; drag(mx);
            }
        } else if (s instanceof ModeSetting) {
            float bw = 80, bh = 18;
            float bx = x + w - PAD - bw, by = ry + 3;
            if (ClickGui.inside(mx, my, bx, by, bw, bh)) ((ModeSetting) s).cycle();
        } else if (s instanceof ColorSetting) {
            float startX = x + w - PAD - PRESETS.length * 14f;
            for (int i = 0; i < PRESETS.length; i++) {
                // Hit boxes are the full 14-by-24 cells around each swatch, so a click anywhere in
                // a cell picks that preset.
                if (ClickGui.inside(mx, my, startX + i * 14f, ry, 14, 24)) {
                    ((ColorSetting) s).setColor(PRESETS[i]); return;
                }
            }
        } else if (s instanceof KeybindSetting) {
            float bw = 80, bh = 18;
            float bx = x + w - PAD - bw, by = ry + 3;
            if (ClickGui.inside(mx, my, bx, by, bw, bh)) listening = (KeybindSetting) s;
        }
    }

    // ===== Settings rows without the header =====

    public float getToggleValue() { return toggle.get(); }

    /**
     * Unlike settingsHeight this adds no padding, matching drawRows, which starts its rows at y.
     */
    public float getRowsHeight() {
        float h = 0;
        for (Setting s : module.getSettings()) h += rowHeight(s);
        return h;
    }

    public void drawRows(float x, float y, float w, int mx, int my) {
        float ry = y;
        for (Setting s : module.getSettings()) { float rh = rowHeight(s); drawRow(s, x, ry, w, rh, mx, my); ry += rh; }
    }

    /**
     * There is no expansion check here, and unlike click this returns false when the mouse y
     * misses every row.
     */
    public boolean clickRows(float x, float y, float w, int mx, int my, int btn) {
        float ry = y;
        for (Setting s : module.getSettings()) {
            float rh = rowHeight(s);
            if (my >= ry && my < ry + rh) { clickRow(s, x, ry, w, mx, my, btn); return true; }
            ry += rh;
        }
        return false;
    }

    public void drag(int mx) {
        if (dragging == null) return;
        // For dragX 10, dragW 180 and mx 100, the ratio is 0.5, so a range of 0 to 20 gives 10;
        // clamping keeps drags past the track ends at min or max.
        float ratio = (mx - dragX) / dragW;
        ratio = Math.max(0, Math.min(1, ratio));
        dragging.setValue(dragging.getMin() + ratio * (dragging.getMax() - dragging.getMin()));
    }

    /**
     * Ends the drag; drag does nothing until another press on a track.
     */
    public void release() { dragging = null; }
}
