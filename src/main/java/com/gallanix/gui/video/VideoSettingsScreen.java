package com.gallanix.gui.video;

import com.gallanix.config.ConfigManager;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Generic button list shared by all video settings pages.
 * Two columns, "Done" on the bottom. Pages that fit are placed near the top
 * third of the screen; pages that do not fit scroll with the mouse wheel.
 * Each entry shows a hover tooltip after a short delay.
 */
public class VideoSettingsScreen extends GuiScreen {

    /**
     * Must stay outside 0..entries.size()-1. The click handler tests DONE before the entry index,
     * so an entry at index 200 would act as Done.
     */
    private static final int DONE = 200;
    private static final int ROW = 24;
    /**
     * Rows shrink from ROW toward MIN_ROW before the page starts scrolling.
     */
    private static final int MIN_ROW = 22;
    /** How long the mouse must rest on a button before its tooltip shows. */
    private static final long TOOLTIP_DELAY = 500L;

    private final GuiScreen parent;
    private final String title;
    private final List<VideoEntry> entries;

    private int scrollRow = 0;
    private int rows, visibleRows, viewTop, viewBottom, rowH = ROW;

    /** The entry the mouse rests on, plus when it started hovering it. */
    private VideoEntry hovered;
    private long hoverStart;

    public VideoSettingsScreen(GuiScreen parent, String title, List<VideoEntry> entries) {
        this.parent = parent;
        this.title = title;
        this.entries = entries;
    }

    @Override
    public void func_73866_w_() {
        // Re-init on resize or scale change creates new buttons and replaces each entry's button
        // reference.
        this.field_146292_n.clear();

        this.viewTop = 30;
        this.viewBottom = this.field_146295_m - 32;
        // Rounds up for an odd count, e.g. 7 entries give 4 rows.
        this.rows = (this.entries.size() + 1) / 2;
        int space = this.viewBottom - this.viewTop - 2;
        // Example: at height 240, space = 208 - 30 - 2 = 176. For 8 rows, 8 * 24 = 192 does not
        // fit, so rowH = 176 / 8 = 22, visibleRows = 8 and nothing scrolls.
        this.rowH = (this.rows * ROW <= space)
                ? ROW
                : Math.max(MIN_ROW, Math.min(ROW, space / Math.max(1, this.rows)));
        // At least one row stays visible even when space is zero or negative.
        this.visibleRows = Math.max(1, space / this.rowH);

        for (int i = 0; i < this.entries.size(); i++) {
            VideoEntry e = this.entries.get(i);
            // A null entry is a spacer: it takes a grid slot but gets no button.
            if (e == null) {
                continue;
            }
            // Columns are 160 apart and buttons are 150 wide, leaving a 10 pixel gap. At width 320
            // the columns start at x = 5 and x = 165.
            e.button = e.create(i, this.field_146294_l / 2 - 155 + (i % 2) * 160);
            this.field_146292_n.add(e.button);
        }
        this.field_146292_n.add(new GuiButton(DONE, this.field_146294_l / 2 - 100,
                this.field_146295_m - 27, I18n.func_135052_a("gui.done", new Object[0])));

        layout();
    }

    private int maxScroll() {
        return Math.max(0, this.rows - this.visibleRows);
    }

    /** Positions and shows/hides the buttons for the current scroll row. */
    private void layout() {
        // Re-clamped on every layout, so a resize that makes the page shorter never leaves the
        // view scrolled past the end.
        this.scrollRow = Math.max(0, Math.min(this.scrollRow, maxScroll()));
        int top;
        if (maxScroll() == 0) {
            // short pages start at a sixth of the height, still fitting above the Done bar
            top = Math.max(this.viewTop + 2,
                    Math.min(this.field_146295_m / 6,
                            this.viewBottom - this.rows * this.rowH));
        } else {
            top = this.viewTop + 2;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            VideoEntry e = this.entries.get(i);
            if (e != null && e.button != null) {
                int row = i / 2 - this.scrollRow;
                e.button.field_146129_i = top + row * this.rowH;
                // Hidden rows stay in the button list; only their visibility flag changes.
                e.button.field_146125_m =
                        row >= 0 && row < this.visibleRows;
            }
        }
    }

    /** Refreshes every button label in place. */
    private void refreshLabels() {
        for (VideoEntry e : this.entries) {
            if (e == null || e.button == null) {
                continue;
            }
            String text = e.label();
            if (text != null) {
                e.button.field_146126_j = text;
            }
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Disabled placeholder buttons, such as those for missing modules, end here.
        if (!button.field_146124_l) {
            return;
        }
        if (button.field_146127_k == DONE) {
            close();
            return;
        }
        if (button.field_146127_k >= 0
                && button.field_146127_k < this.entries.size()
                && this.entries.get(button.field_146127_k) != null) {
            // click runs first, so the labels refreshed right after show the new state.
            this.entries.get(button.field_146127_k).click(this);
            refreshLabels();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
            throws IOException {
        // A click may change the GUI scale; re-init the screen if it did.
        int scale = this.field_146297_k.field_71474_y.field_74335_Z;
        super.func_73864_a(mouseX, mouseY, mouseButton);
        guiScaleChanged(scale);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        int scale = this.field_146297_k.field_71474_y.field_74335_Z;
        super.func_146286_b(mouseX, mouseY, state);
        guiScaleChanged(scale);
    }

    private void guiScaleChanged(int before) {
        if (this.field_146297_k.field_71474_y.field_74335_Z != before
                && this.field_146297_k.field_71462_r == this) {
            ScaledResolution sr = new ScaledResolution(this.field_146297_k);
            // Re-runs init with the new scaled size; rowH, rows and button positions are all
            // recomputed.
            func_146280_a(this.field_146297_k, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0 && maxScroll() > 0) {
            // Each wheel event moves exactly one row, whatever its magnitude. layout() clamps the
            // result to 0..maxScroll().
            this.scrollRow += wheel > 0 ? -1 : 1;
            layout();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Esc goes through close(), like Done, so the options and config are saved either way.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            close();
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    private void close() {
        // Both saves happen before switching screens, on every close, including sub-pages.
        this.field_146297_k.field_71474_y.func_74303_b(); // persist the options
        ConfigManager.save();
        this.field_146297_k.func_147108_a(this.parent);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // Refreshed every frame, before super draws the buttons, so changes made outside this
        // screen show up immediately.
        refreshLabels();

        func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2,
                15, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);

        drawScrollbar();
        this.field_146289_q.func_175063_a("Combo Client", 4.0F, this.field_146295_m - 12, 0x3B82F6);

        // Tooltip after hovering briefly, word-wrapped, near the mouse, kept on screen.
        drawTooltip(mouseX, mouseY);
    }

    /** A thin scroll bar on the right of the button columns. */
    private void drawScrollbar() {
        if (maxScroll() == 0) {
            return;
        }
        int x = this.field_146294_l / 2 + 160;
        int top = this.viewTop + 2;
        int bottom = top + this.visibleRows * this.rowH - 4;
        int len = bottom - top;
        // Example: rows 12, visibleRows 8, rowH 22 give top 32, bottom 204 and len 172. thumb =
        // max(12, 172 * 8 / 12) = 114; at scrollRow 2 of 4, y = 32 + 58 * 2 / 4 = 61.
        int thumb = Math.max(12, len * this.visibleRows / this.rows);
        int y = top + (len - thumb) * this.scrollRow / maxScroll();
        func_73734_a(x, top, x + 3, bottom, 0x60000000);
        func_73734_a(x, y, x + 3, y + thumb, 0xFF3B82F6);
    }

    /** Draws the description of the hovered visible entry once the delay has passed. */
    private void drawTooltip(int mouseX, int mouseY) {
        VideoEntry over = null;
        for (VideoEntry e : this.entries) {
            // Rows scrolled out of view are skipped; if several buttons match, the last one in the
            // list wins.
            if (e != null && e.button != null && e.button.field_146125_m
                    && e.button.func_146115_a()) {
                over = e;
            }
        }
        // restart the delay whenever the hovered button changes
        if (over != this.hovered) {
            this.hovered = over;
            this.hoverStart = System.currentTimeMillis();
        }
        if (over == null || over.description == null
                || System.currentTimeMillis() - this.hoverStart < TOOLTIP_DELAY) {
            return;
        }
        // Wrapped to 210 pixels; each line is 10 pixels high, so 3 lines give h = 28.
        List<String> lines = this.field_146289_q.func_78271_c(over.description, 210);
        int w = 0;
        for (String l : lines) {
            w = Math.max(w, this.field_146289_q.func_78256_a(l));
        }
        int h = lines.size() * 10 - 2;

        int x = mouseX + 10;
        int y = mouseY + 12;
        // Shifted left so the box ends 6 pixels inside the right edge.
        if (x + w + 6 > this.field_146294_l) {
            x = this.field_146294_l - w - 6;
        }
        // If the box would run off the bottom, it is placed above the cursor instead.
        if (y + h + 6 > this.field_146295_m) {
            y = mouseY - h - 8;
        }
        GlStateManager.func_179097_i(); // draw over everything like a tooltip
        func_73734_a(x - 4, y - 4, x + w + 4, y + h + 4, 0xF0101828);
        func_73734_a(x - 4, y - 4, x + w + 4, y - 3, 0xFF3B82F6);
        int ty = y;
        for (String l : lines) {
            this.field_146289_q.func_175063_a(l, x, ty, 0xE6EBF5);
            ty += 10;
        }
        GlStateManager.func_179126_j();
    }
}
