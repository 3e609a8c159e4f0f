/*
 * Lets the user move and resize HUD modules by hand, taking every HudModule from the module
 * manager once at construction. Rendering draws an outline and a resize handle for each enabled
 * element, and the mouse handlers share the dragging, resizing, offset and base-width fields: a
 * press picks the back button, then a corner handle, then the topmost element. The drag handler
 * applies snapping and clamping, or scaling for a resize, and release clears both modes. The
 * scroll wheel rescales the element under the cursor.
 */
package com.gallanix.gui.hudeditor;

import com.gallanix.config.ConfigManager;
import com.gallanix.core.ClientCore;
import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.hud.HudModule;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Free-form HUD layout screen. Drag elements anywhere (snapping to screen
 * center/edges), resize with the corner handle or scroll wheel, right-click to
 * hide/show.
 */
public class HudEditor extends GuiScreen {
    /**
     * Distance in pixels within which a dragged edge or centre jumps to the screen edge or centre
     * line.
     */
    private static final float SNAP = 5f;
    private static final float HANDLE = 6f;
    private final List<HudModule> elements = new ArrayList<>();
    private HudModule dragging = null;
    private HudModule resizing = null;
    /**
     * Cursor offset from the element's top-left at grab time, so the element keeps the grabbed
     * point under the cursor instead of jumping.
     */
    private float offX = 0, offY = 0;
    /**
     * Width of the element at scale 1, measured when a resize starts.
     */
    private float resizeBase = 1f;
    private final Animation open = new Animation(0);
    private long lastNano = System.nanoTime();

    public HudEditor() {
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) {
            if (m instanceof HudModule) elements.add((HudModule) m);
        }
    }

    /**
     * Calls ConfigManager.save() from this override; this is the only save the screen makes.
     */
    @Override public void func_146281_b() { ConfigManager.save(); }
    @Override public boolean func_73868_f() { return false; }

    private boolean hit(HudModule m, float mx, float my) {
        return ClickGui.inside(mx, my, m.getX(), m.getY(), m.getWidth(), m.getHeight());
    }

    private boolean hitHandle(HudModule m, float mx, float my) {
        // A 16x16 square starting 8 px inside the bottom-right corner, so it reaches 8 px past the
        // corner: a box at (100,50) sized 40x20 gives the square from (132,62) to (148,78).
        return ClickGui.inside(mx, my, m.getX() + m.getWidth() - HANDLE - 2f, m.getY() + m.getHeight() - HANDLE - 2f, 16f, 16f);
    }

    private HudModule topmostAt(float mx, float my) {
        // Walks backwards because later elements are drawn over earlier ones, so the one seen on
        // top wins; disabled elements are never hit.
        for (int i = elements.size() - 1; i >= 0; i--)
            if (elements.get(i).isEnabled() && hit(elements.get(i), mx, my)) return elements.get(i);
        return null;
    }

    private void keepOnScreen(HudModule m) {
        // If the element is wider than the screen the inner min is negative and the max pins x to
        // 0.
        m.setX(Math.max(0, Math.min(field_146294_l - m.getWidth(), m.getX())));
        m.setY(Math.max(0, Math.min(field_146295_m - m.getHeight(), m.getY())));
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        // Capped at 0.05 s so a long stall does not make the open animation jump.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;
        open.update(1f, 14f, dt);
        // Darkens the screen as the open animation runs, up to alpha 85 (0x55): at 0.5 the colour
        // is 42 << 24, 0x2A000000.
        RenderUtil.rect(0, 0, field_146294_l, field_146295_m, ((int) (85 * open.get())) << 24);

        // Snap guides while dragging
        if (dragging != null) {
            RenderUtil.rect(field_146294_l / 2f, 0, 1, field_146295_m, 0x403B82F6);
            RenderUtil.rect(0, field_146295_m / 2f, field_146294_l, 1, 0x403B82F6);
        }

        // An element being dragged or resized stays highlighted even when the cursor leaves it;
        // otherwise the hovered element is.
        HudModule active = dragging != null ? dragging : resizing != null ? resizing : topmostAt(mx, my);
        int shown = 0;
        for (HudModule m : elements) {
            if (!m.isEnabled()) continue;
            // Only enabled elements reach drawBox here.
            drawBox(m, m == active, mx, my);
            shown++;
        }
        if (shown == 0) {
            CFont ef = Fonts.regular(9);
            ef.drawCentered("No HUD elements are enabled.", field_146294_l / 2f, field_146295_m / 2f - 8, 0xFFEAF0FF);
            ef.drawCentered("Open the panel and turn some on (category HUD).", field_146294_l / 2f, field_146295_m / 2f + 4, 0xFF9AA6BF);
        }

        CFont title = Fonts.bold(12);
        CFont hint = Fonts.regular(8);
        title.drawCentered("HUD Editor", field_146294_l / 2f, 10, 0xFF3B82F6);
        hint.drawCentered("Drag: move   |   Corner square / Scroll: resize   |   Right-click: hide   |   Esc: exit", field_146294_l / 2f, 26, 0xFF9AA6BF);

        // Back button (top-left)
        boolean hb = ClickGui.inside(mx, my, 8, 8, 70, 20);
        RenderUtil.roundedRect(8, 8, 70, 20, 5, hb ? 0x4DFFFFFF : 0x33FFFFFF);
        CFont bf = Fonts.regular(9);
        bf.drawCentered("< Panel", 43, 8 + (20 - bf.getHeight()) / 2f, 0xFFEAF0FF);
    }

    private void drawBox(HudModule m, boolean active, int mx, int my) {
        float x = m.getX(), y = m.getY(), w = m.getWidth(), h = m.getHeight();

        if (!m.isEnabled()) {
            RenderUtil.roundedRect(x, y, w, h, 3, 0x40FFFFFF);
            CFont f = Fonts.regular(8);
            f.drawCentered(m.getName() + " (off)", x + w / 2f, y + (h - f.getHeight()) / 2f, 0xFF9AA6BF);
        }
        // The highlighted element gets a solid blue outline and the others a half-transparent
        // white one.
        int c = active ? 0xFF3B82F6 : 0x80FFFFFF;
        RenderUtil.rect(x - 1, y - 1, w + 2, 1, c);
        RenderUtil.rect(x - 1, y + h, w + 2, 1, c);
        RenderUtil.rect(x - 1, y, 1, h, c);
        RenderUtil.rect(x + w, y, 1, h, c);

        // Resize handle
        boolean hh = hitHandle(m, mx, my) || m == resizing;
        float hs = hh ? 8 : HANDLE;
        RenderUtil.roundedRect(x + w - hs / 2f, y + h - hs / 2f, hs, hs, 2, hh ? 0xFFFFFFFF : 0xFF3B82F6);

        if (active) {
            CFont f = Fonts.regular(8);
            // Puts the name and scale label 12 px above the box, or below it when the box is
            // within 14 px of the top.
            float ly = y > 14 ? y - 12 : y + h + 8;
            f.drawString(m.getName() + "  x" + String.format(Locale.US, "%.1f", m.getScaleSetting().getValue()), x, ly, 0xFF3B82F6);
        }
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        // The back button is tested before any element, so it wins even over an element lying
        // under it.
        if (btn == 0 && ClickGui.inside(mx, my, 8, 8, 70, 20)) {
            field_146297_k.func_147108_a(new ClickGui());
            return;
        }
        if (btn == 0) { // start resize if grabbing a corner handle
            // Handles are checked before element bodies, topmost first, so a corner on top of
            // another element starts a resize rather than a drag.
            for (int i = elements.size() - 1; i >= 0; i--) {
                HudModule m = elements.get(i);
                if (m.isEnabled() && hitHandle(m, mx, my)) {
                    resizing = m;
                    // Unscaled width: width 60 at scale 1.5 gives 40. The 0.1 floor avoids
                    // dividing by zero.
                    resizeBase = m.getWidth() / Math.max(0.1f, m.getScaleSetting().getFloat());
                    return;
                }
            }
        }
        HudModule m = topmostAt(mx, my);
        if (m == null) return;
        if (btn == 0) {
            dragging = m;
            offX = mx - m.getX();
            offY = my - m.getY();
        } else if (btn == 1) {
            // topmostAt only returns enabled elements, so a right-click here turns the element
            // off.
            m.toggle();
        }
    }

    @Override
    protected void func_146273_a(int mx, int my, int lastButton, long time) {
        if (resizing != null) {
            // Scale follows the cursor's distance from the left edge: with base 40, a cursor 80 px
            // right of x gives scale 2.0.
            resizing.getScaleSetting().setValue((mx - resizing.getX()) / resizeBase);
            keepOnScreen(resizing);
            return;
        }
        if (dragging == null) return;
        float w = dragging.getWidth(), h = dragging.getHeight();
        float nx = mx - offX, ny = my - offY;
        // snap to screen edges / center
        if (Math.abs(nx) < SNAP) nx = 0;
        if (Math.abs(nx + w - field_146294_l) < SNAP) nx = field_146294_l - w;
        // Checks run in order, so a centre snap overrides an edge snap for the same axis: with
        // width 427 and w 100, nx 161 puts the centre at 211 against 213.5, so nx becomes 163.5.
        if (Math.abs(nx + w / 2f - field_146294_l / 2f) < SNAP) nx = field_146294_l / 2f - w / 2f;
        if (Math.abs(ny) < SNAP) ny = 0;
        if (Math.abs(ny + h - field_146295_m) < SNAP) ny = field_146295_m - h;
        if (Math.abs(ny + h / 2f - field_146295_m / 2f) < SNAP) ny = field_146295_m / 2f - h / 2f;
        // The clamp comes after snapping, so a snap can never push the element off screen.
        nx = Math.max(0, Math.min(field_146294_l - w, nx));
        ny = Math.max(0, Math.min(field_146295_m - h, ny));
        dragging.setX(nx);
        dragging.setY(ny);
    }

    @Override
    protected void func_146286_b(int mx, int my, int state) {
        // Any button release ends both modes.
        dragging = null;
        resizing = null;
    }

    @Override
    public void func_146274_d() throws IOException {
        // Lets the base class handle the event first; the wheel check below only adds scaling.
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel == 0) return;
        // Converts raw display pixels to GUI coordinates and flips y, since raw y counts from the
        // bottom: raw x 1000 on a 1920-px display with a 960-wide GUI gives 500.
        int mx = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int my = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        HudModule m = topmostAt(mx, my);
        if (m == null) return;
        NumberSetting s = m.getScaleSetting();
        // Each wheel event changes scale by 0.1 whatever its size.
        s.setValue(s.getValue() + (wheel > 0 ? 0.1 : -0.1));
        keepOnScreen(m);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape or a non-repeated right shift closes the screen by passing null to the same call
        // used to open screens; other keys are ignored and the base handler is not called.
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
        else if (keyCode == Keyboard.KEY_RSHIFT && !Keyboard.isRepeatEvent()) field_146297_k.func_147108_a(null);
    }
}
