/*
 * Shows a fixed grid of join buttons, one column per group, and sends the command of the button
 * the user clicks. Each frame advances the open animation, calls layout() to recompute the panel
 * rect, then draws the buttons at the positions given by bx() and by(). Click handling calls
 * layout() again and walks the same geometry with the same row cut-off, so only buttons that are
 * drawn can be hit. The fields x0, y0, w, h and colW are the state shared between the two paths.
 */
package com.gallanix.gui.menu;

import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * Quickplay - one-click join buttons for the Hypixel lobbies. Each click sends
 * the matching `/play` command (or `/lobby`) as a chat message. Games are
 * grouped into four columns; the grid is static, so there is no scrolling.
 */
public class QuickplayScreen extends GuiScreen {

    /**
     * Index g here matches GAMES[g], and the array length sets how many columns layout() divides
     * the panel into.
     */
    private static final String[] GROUPS = {"Bed Wars", "SkyWars", "Duels", "Other"};
    /**
     * Each entry is {label, command}: index 0 is drawn on the button and index 1 is sent on click.
     * Columns differ in length (6, 5, 8 and 6 rows), so Duels is the column most likely to be cut
     * off on a short screen.
     */
    private static final String[][][] GAMES = {
            {{"Solo", "/play bedwars_eight_one"}, {"Doubles", "/play bedwars_eight_two"},
                    {"3v3v3v3", "/play bedwars_four_three"}, {"4v4v4v4", "/play bedwars_four_four"},
                    {"4v4", "/play bedwars_two_four"}, {"Lobby", "/lobby bedwars"}},
            {{"Solo Normal", "/play solo_normal"}, {"Solo Insane", "/play solo_insane"},
                    {"Teams Normal", "/play teams_normal"}, {"Teams Insane", "/play teams_insane"},
                    {"Lobby", "/lobby skywars"}},
            {{"Bridge", "/play duels_bridge_duel"}, {"Classic", "/play duels_classic_duel"},
                    {"Sumo", "/play duels_sumo_duel"}, {"OP", "/play duels_op_duel"},
                    {"UHC", "/play duels_uhc_duel"}, {"Bow", "/play duels_bow_duel"},
                    {"Combo", "/play duels_combo_duel"}, {"Boxing", "/play duels_boxing_duel"}},
            {{"The Pit", "/play pit"}, {"Murder Mystery", "/play murder_classic"},
                    {"Build Battle", "/play build_battle_solo_normal"}, {"TNT Run", "/play tnt_tntrun"},
                    {"Bow Spleef", "/play tnt_bowspleef"}, {"Main Lobby", "/lobby"}},
    };

    /**
     * Eases toward 1 after the screen opens; layout() uses it to slide the panel up into place.
     */
    private final Animation open = new Animation(0f);
    private long lastNano = System.nanoTime();

    // Panel rect from the last frame, reused to hit-test clicks.
    private float x0, y0, w, h, colW;

    public QuickplayScreen() {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Size the panel to whatever space exists and derive the column width from
     * it, so the four columns always fit inside the panel.
     */
    private void layout() {
        // Both sizes shrink to leave a 10 px margin on each side of a small window, e.g. a 427 px
        // wide screen gives w = min(520, 407) = 407.
        w = Math.min(520f, field_146294_l - 20f);
        h = Math.min(260f, field_146295_m - 20f);
        x0 = (field_146294_l - w) / 2f;
        // At open = 0 the panel sits 12 px below centre and reaches the centre as the animation
        // approaches 1.
        y0 = (field_146295_m - h) / 2f + (1f - open.get()) * 12f;
        // Subtracts the 10 px inner padding on both sides and three 8 px gaps, which matches four
        // columns; with w = 407 this gives (407 - 20 - 24) / 4 = 90.75.
        colW = (w - 20f - 8f * 3) / GROUPS.length;
    }

    /**
     * Left edge of column g, one column plus one gap per step; with colW = 90.75, column 2 starts
     * at x0 + 10 + 2 * 98.75 = x0 + 207.5.
     */
    private float bx(int g) { return x0 + 10f + g * (colW + 8f); }
    /**
     * Rows start 62 px below the panel top with a 22 px pitch, leaving 4 px between the 18 px tall
     * buttons.
     */
    private float by(int i) { return y0 + 62f + i * 22f; }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        long now = System.nanoTime();
        // Clamping dt to 0.05 s keeps a long stall between frames from making the animation jump
        // to its end in one step.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;

        open.update(1f, 14f, dt);
        // Must run after update() so y0 reflects this frame's animation value.
        layout();

        // Dim the world behind a notification-style panel.
        RenderUtil.rect(0, 0, field_146294_l, field_146295_m, 0x70_000000);
        RenderUtil.roundedRect(x0, y0, w, h, 10f, 0xB30B1224);
        RenderUtil.gradientRect(x0 + 10f, y0 + 1f, w - 20f, 40f, 0x24_FFFFFF, 0x00_FFFFFF);
        RenderUtil.roundedOutline(x0, y0, w, h, 10f, 1.2f, 0x66_FFFFFF);

        CFont tf = Fonts.bold(13);
        tf.drawString("Quickplay", x0 + 14f, y0 + 12f, 0xFFEAF0FF);
        Fonts.regular(8).drawString("Click a game to join it (Hypixel)",
                x0 + 16f + tf.getWidth("Quickplay"), y0 + 17f, 0xFF9AA6BF);

        CFont gf = Fonts.bold(10), bf = Fonts.regular(9);
        for (int g = 0; g < GROUPS.length; g++) {
            gf.drawString(GROUPS[g], bx(g) + 2f, y0 + 44f, 0xFF3B82F6);
            for (int i = 0; i < GAMES[g].length; i++) {
                float x = bx(g), y = by(i);
                // Row y only grows with i, so once one row overflows the rest do too; with h = 200
                // the limit is y0 + 194, row 5 ends at y0 + 190 and row 6 would end at y0 + 212,
                // so Duels shows 6 of its 8 buttons.
                if (y + 18f > y0 + h - 6f) break;   // never draw past the panel
                boolean hv = ClickGui.inside(mx, my, x, y, colW, 18f);
                RenderUtil.roundedRect(x, y, colW, 18f, 5f,
                        hv ? ColorUtil.withAlpha(0xFF3B82F6, 0x70) : 0x33FFFFFF);
                RenderUtil.roundedOutline(x, y, colW, 18f, 5f, 1f,
                        hv ? 0xFF3B82F6 : 0x22FFFFFF);
                bf.drawCentered(GAMES[g][i][0], x + colW / 2f,
                        y + (18f - bf.getHeight()) / 2f, 0xFFEAF0FF);
            }
        }
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) throws IOException {
        // Only the left mouse button triggers a button.
        if (btn != 0) return;
        // Recomputed here so the hit test matches the current window size even if it changed since
        // the last frame.
        layout();
        for (int g = 0; g < GROUPS.length; g++) {
            for (int i = 0; i < GAMES[g].length; i++) {
                // Same cut-off as the drawing loop, so hidden rows cannot be clicked.
                if (by(i) + 18f > y0 + h - 6f) break;   // rows past the panel are not drawn
                if (ClickGui.inside(mx, my, bx(g), by(i), colW, 18f)) {
                    // The screen switch happens before the command is sent, and the command is
                    // skipped when field_71439_g is null.
                    field_146297_k.func_147108_a(null);
                    if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.func_71165_d(GAMES[g][i][1]);
                    // Stops at the first matching button, so at most one command is sent per
                    // click.
                    return;
                }
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Every other key is ignored.
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }
}
