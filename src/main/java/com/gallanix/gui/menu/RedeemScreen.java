/*
 * Collects a code that is typed or pasted, passes it to UnlockManager.redeem, and shows the
 * outcome that the callback writes into status and success. Drawing reads those fields every frame
 * for the status line, the wearing hint and the icon zone, which shows the cape found through
 * CapeModule.findUnlock(UnlockManager.lastUnlocked()) after a success and a bobbing gift
 * otherwise. layout() sets the panel rect and input(), redeemBtn() and backBtn() derive their
 * rects from it; both drawing and clicking call layout() first so they agree. Back and Escape both
 * switch to the parent screen.
 */
package com.gallanix.gui.menu;

import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.cosmetics.CapeTexture;
import com.gallanix.cosmetics.UnlockManager;
import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * Redeem a cosmetic code. {@link UnlockManager} does the checking, so this
 * screen only has to hand over the code and show the result.
 */
public class RedeemScreen extends GuiScreen {

    /**
     * Enforced in add(), so a long paste is silently truncated at 20 characters.
     */
    private static final int MAX_LEN = 20;

    private final GuiScreen parent;
    /**
     * Holds only uppercase ASCII letters, digits and hyphens, because add() is the only place
     * characters are appended.
     */
    private String code = "";
    /**
     * Marked volatile so a write from the redeem callback is visible to the next frame's read even
     * if the callback runs on a different thread.
     */
    private volatile String status = "";
    private volatile boolean success = false;

    private final Animation open = new Animation(0f);
    private long lastNano = System.nanoTime();

    private float x0, y0, w, h;

    public RedeemScreen(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // Lets a held key, such as Backspace, produce repeated key events; func_146281_b turns
        // this off again so other screens are not affected.
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    private void layout() {
        // Caps the panel at 330 by 200 and keeps a 10 px margin on each side of a smaller window.
        w = Math.min(330f, field_146294_l - 20f);
        h = Math.min(200f, field_146295_m - 20f);
        x0 = (field_146294_l - w) / 2f;
        y0 = (field_146295_m - h) / 2f + (1f - open.get()) * 12f;
    }

    private float[] input() {   // x, y, w, h
        // The input starts 100 px into the panel, right of the 80 px icon column, and ends 14 px
        // before the right edge, hence w - 114.
        return new float[]{x0 + 100f, y0 + 92f, w - 114f, 24f};
    }

    private float[] redeemBtn() {
        float[] in = input();
        // Same x and width as the input, placed 32 px below its top, which leaves 8 px under the
        // 24 px tall box.
        return new float[]{in[0], in[1] + 32f, in[2], 24f};
    }

    private float[] backBtn() {
        return new float[]{x0 + 12f, y0 + 12f, 60f, 20f};
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        // Clamped to 0.05 s so a stalled frame cannot snap the open animation to its end.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;
        open.update(1f, 14f, dt);
        layout();

        // In-world: dim the game. On the menu no world is rendered, so paint
        // a vertical gradient behind the panel instead.
        if (field_146297_k.field_71441_e == null) {
            // Each of the 40 bands blends a step further from the top colour to the bottom one,
            // e.g. band 20 uses t = 0.5; the extra 1 px of height overlaps neighbours so
            // fractional band heights leave no seams.
            int bands = 40;
            float bh = (float) field_146295_m / bands;
            for (int i = 0; i < bands; i++) {
                RenderUtil.rect(0, i * bh, field_146294_l, bh + 1f,
                        ColorUtil.lerp(0xFF050A1A, 0xFF0B2A6B, (float) i / bands));
            }
        } else {
            RenderUtil.rect(0, 0, field_146294_l, field_146295_m, 0x70_000000);
        }
        RenderUtil.roundedRect(x0, y0, w, h, 10f, 0xB30B1224);
        RenderUtil.gradientRect(x0 + 10f, y0 + 1f, w - 20f, 40f, 0x24_FFFFFF, 0x00_FFFFFF);
        RenderUtil.roundedOutline(x0, y0, w, h, 10f, 1.2f, 0x66_FFFFFF);

        float[] b = backBtn();
        boolean hb = ClickGui.inside(mx, my, b[0], b[1], b[2], b[3]);
        RenderUtil.roundedRect(b[0], b[1], b[2], b[3], 5f, hb ? 0x4D_FFFFFF : 0x33FFFFFF);
        CFont bf = Fonts.regular(9);
        bf.drawCentered("< Back", b[0] + b[2] / 2f, b[1] + (b[3] - bf.getHeight()) / 2f, 0xFFEAF0FF);

        CFont tf = Fonts.bold(13);
        tf.drawCentered("Redeem Code", x0 + w / 2f, y0 + 14f, 0xFFEAF0FF);

        // Icon zone - the unlocked cape after a successful redeem, else a gift.
        float ih = h - 64f, iw = ih * 0.625f;
        // Centres the image in the 80 px icon column when it is narrower; the max() gives no
        // offset when it is wider.
        float ix = x0 + 14f + Math.max(0f, (80f - iw) / 2f), iy = y0 + 46f;
        // Keeps the 0.625 aspect ratio when capping width: at h = 200, ih = 136 gives iw = 85,
        // which is capped to 80 with ih = 128.
        if (iw > 80f) { iw = 80f; ih = iw / 0.625f; }
        RenderUtil.roundedRect(ix - 3f, iy - 3f, iw + 6f, ih + 6f, 4f, 0x50000000);
        // The cape is only looked up after a success; a null entry or null texture falls back to
        // the gift.
        CapeEntry won = success
                ? CapeModule.findUnlock(UnlockManager.lastUnlocked())
                : null;
        CapeTexture t = won == null ? null : won.get();
        if (t != null) {
            t.drawThumb(ix, iy, iw, ih);
            Fonts.bold(7).drawCentered("UNLOCKED", ix + iw / 2f, iy + ih + 4f, 0xFF22C55E);
        } else {
            // Moves the gift up and down by 2 px with a period of about 2.5 s (2π × 400 ms).
            float bob = (float) Math.sin(System.currentTimeMillis() / 400.0) * 2f;
            drawGift(ix + iw / 2f, iy + ih / 2f + bob, Math.min(iw * 0.7f, 44f));
        }

        // Copy
        CFont f = Fonts.regular(9);
        float tx = x0 + 100f;
        Fonts.bold(10).drawString("Got a code?", tx, y0 + 48f, 0xFF3B82F6);
        f.drawString("Redeem it to unlock secret rewards.", tx, y0 + 62f, 0xFF9AA6BF);
        f.drawString("Each code can only be used once.", tx, y0 + 74f, 0xFF9AA6BF);

        // Input box
        float[] in = input();
        RenderUtil.roundedRect(in[0], in[1], in[2], in[3], 6f, 0x59060B16);
        RenderUtil.roundedOutline(in[0], in[1], in[2], in[3], 6f, 1f, ColorUtil.withAlpha(0xFF3B82F6, 0xAA));
        CFont cf = Fonts.bold(10);
        float ty = in[1] + (in[3] - cf.getHeight()) / 2f;
        // An empty code shows a grey placeholder in its place.
        if (code.isEmpty())
            Fonts.regular(9).drawString("XXXX-XXXX-XXXX", in[0] + 9f, in[1] + (in[3] - f.getHeight()) / 2f, 0xFF5B6680);
        else
            cf.drawString(code, in[0] + 9f, ty, 0xFFEAF0FF);
        // The caret blinks on for 500 ms and off for 500 ms and sits just after the drawn code's
        // width.
        if (System.currentTimeMillis() / 500 % 2 == 0)
            RenderUtil.rect(in[0] + 9f + cf.getWidth(code) + 1f, in[1] + 6f, 1f, in[3] - 12f, 0xFF3B82F6);

        // Redeem button
        float[] rb = redeemBtn();
        boolean hr = ClickGui.inside(mx, my, rb[0], rb[1], rb[2], rb[3]);
        // Read every frame, so the button label switches to "Checking..." for as long as a redeem
        // is running.
        boolean busy = UnlockManager.isWorking();
        RenderUtil.roundedRect(rb[0], rb[1], rb[2], rb[3], 6f,
                ColorUtil.withAlpha(0xFF3B82F6, hr ? 0xD0 : 0x99));
        RenderUtil.roundedOutline(rb[0], rb[1], rb[2], rb[3], 6f, 1f, 0x54FFFFFF);
        CFont rf = Fonts.bold(10);
        rf.drawCentered(busy ? "Checking..." : "Redeem", rb[0] + rb[2] / 2f,
                rb[1] + (rb[3] - rf.getHeight()) / 2f, 0xFFFFFFFF);

        // Green for a successful result and red for a failure message.
        if (!status.isEmpty())
            Fonts.regular(9).drawCentered(status, rb[0] + rb[2] / 2f, rb[1] + rb[3] + 8f,
                    success ? 0xFF22C55E : 0xFFF87171);
        if (success)
            Fonts.regular(8).drawCentered("Wear it: Right Shift > Cosmetics", rb[0] + rb[2] / 2f,
                    rb[1] + rb[3] + 20f, 0xFF9AA6BF);
    }

    /** Vector gift for the "no reward yet" state. */
    private static void drawGift(float cx, float cy, float s) {
        // Every part is sized relative to s; the caller limits s to 44 px, and to 70 % of the icon
        // width when that is smaller.
        RenderUtil.circle(cx, cy, s * 0.95f, 0x183B82F6);
        float bh = s * 0.62f, by = cy - bh / 2f + s * 0.16f;
        RenderUtil.roundedRect(cx - s / 2f, by, s, bh, 3f, 0xFF3B82F6);
        RenderUtil.roundedRect(cx - s * 0.58f, by - s * 0.2f, s * 1.16f, s * 0.24f, 3f, 0xFF60A5FA);
        RenderUtil.rect(cx - s * 0.08f, by - s * 0.2f, s * 0.16f, bh + s * 0.2f, 0xFFFACC15);
        RenderUtil.roundedOutline(cx - s * 0.36f, by - s * 0.44f, s * 0.34f, s * 0.24f, s * 0.1f, 2f, 0xFFFACC15);
        RenderUtil.roundedOutline(cx + s * 0.02f, by - s * 0.44f, s * 0.34f, s * 0.24f, s * 0.1f, 2f, 0xFFFACC15);
        Fonts.bold(12).drawCentered("?", cx - s * 0.27f, by + bh / 2f - 6f, 0xFFFFFFFF);
    }

    private void submit() {
        // While a redeem is in progress, further clicks or Enter presses are ignored, so only one
        // request runs at a time.
        if (UnlockManager.isWorking()) return;
        // Cleared first so the previous message disappears while the new check is pending.
        status = "";
        UnlockManager.redeem(code, (ok, message) -> {
            success = ok;
            status = message;
            // The code is cleared only on success, so a rejected code stays in the box for
            // editing.
            if (ok) code = "";
        });
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        // Recomputes the rects before hit-testing so clicks match the current window size.
        layout();
        if (btn != 0) return;
        float[] b = backBtn();
        if (ClickGui.inside(mx, my, b[0], b[1], b[2], b[3])) {
            field_146297_k.func_147108_a(parent);
            return;
        }
        float[] rb = redeemBtn();
        if (ClickGui.inside(mx, my, rb[0], rb[1], rb[2], rb[3])) submit();
    }

    @Override
    protected void func_73869_a(char c, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) { field_146297_k.func_147108_a(parent); return; }
        // Main Enter and keypad Enter both submit.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) { submit(); return; }
        if (keyCode == Keyboard.KEY_BACK) {
            // Removes one character per press; on an empty code it does nothing.
            if (!code.isEmpty()) code = code.substring(0, code.length() - 1);
            return;
        }
        if (GuiScreen.func_175279_e(keyCode)) {   // ctrl+v: paste a code
            String clip = GuiScreen.func_146277_j();
            // Each pasted character goes through add(), so disallowed characters are dropped and
            // the length cap still applies.
            if (clip != null) for (char ch : clip.toCharArray()) add(ch);
            return;
        }
        add(c);
    }

    private void add(char ch) {
        if (code.length() >= MAX_LEN) return;
        // Parsed as (ASCII letter or digit) or hyphen: 'a' becomes 'A', while a letter such as 'é'
        // is rejected because it is not below 128.
        if (Character.isLetterOrDigit(ch) && ch < 128 || ch == '-') {
            code += Character.toUpperCase(ch);
            // Any accepted edit clears the old status message.
            status = "";
        }
    }
}
