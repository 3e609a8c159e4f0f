/*
 * Moves the world scoreboard's displayed objective into this module. onOverlayPre clears its
 * display slot during the full-overlay pass and stores it in hidden and hiddenSlot. onRender puts
 * it back and draws its own copy at the module position, while onRenderTickEnd and onDisable also
 * call restore() so the slot is not left empty. With no objective, a sample board is drawn only
 * while the HudEditor screen is open.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.gui.hudeditor.HudEditor;
import com.gallanix.hud.HudModule;
import com.gallanix.module.impl.player.NickHiderModule;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.RenderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class ScoreboardModule extends HudModule {

    private final BooleanSetting numbers = new BooleanSetting("Show Numbers", "Show the red score numbers", false);
    private final NumberSetting opacity = new NumberSetting("Background Opacity", "Background opacity (%)", 35, 0, 100, 5);

    /**
     * The objective removed by onOverlayPre, or null when nothing is removed; hiddenSlot is -1 in
     * that case.
     */
    private ScoreObjective hidden = null;
    private int hiddenSlot = -1;
    /**
     * Unscaled size measured by the last onRender, so getWidth and getHeight lag one frame; the
     * size is 90 by 60 before the first draw.
     */
    private float lastW = 90, lastH = 60;

    public ScoreboardModule() {
        super("Scoreboard", "Move the scoreboard and hide the red numbers", 400, 100);
        addSetting(numbers, opacity);
    }

    @Override
    public float getWidth() { return lastW * scale.getFloat(); }

    @Override
    public float getHeight() { return lastH * scale.getFloat(); }

    /**
     * Returns slot 3 plus the index from the player's team when that index is not negative and the
     * slot holds an objective. Otherwise it returns slot 1 when occupied, else -1. An index of 4
     * checks slot 7 first.
     */
    private int findSlot(Scoreboard sb) {
        if (mc.field_71439_g == null) return -1;
        ScorePlayerTeam team = sb.func_96509_i(mc.field_71439_g.func_70005_c_());
        if (team != null) {
            int idx = team.func_178775_l().func_175746_b();
            if (idx >= 0 && sb.func_96539_a(3 + idx) != null) return 3 + idx;
        }
        if (sb.func_96539_a(1) != null) return 1;
        return -1;
    }

    @Override
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        // Acts only on the ALL element and only while a world exists.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL || mc.field_71441_e == null) return;
        Scoreboard sb = mc.field_71441_e.func_96441_U();
        int slot = findSlot(sb);
        if (slot < 0) return;

        hidden = sb.func_96539_a(slot);
        hiddenSlot = slot;
        // Empties the slot; the objective stays referenced in hidden until restore() puts it back.
        sb.func_96530_a(slot, null);
    }

    private void restore() {
        if (hidden != null && mc.field_71441_e != null) {
            mc.field_71441_e.func_96441_U().func_96530_a(hiddenSlot, hidden);
        }
        hidden = null;
        hiddenSlot = -1;
    }

    /**
     * Restores at the end of each render tick, so the slot is refilled even when onRender returned
     * early or did not run.
     */
    @Override
    public void onRenderTickEnd() { restore(); }

    /**
     * Restores on disable so that turning the module off never leaves the objective removed.
     */
    @Override
    public void onDisable() { restore(); }

    @Override
    public void onRender() {
        // objective must be read before restore() nulls hidden; otherwise the preview branch would
        // always run.
        ScoreObjective objective = hidden;
        restore();
        // This return comes after restore(), so the slot is refilled even when nothing is drawn.
        if (mc.field_71474_y.field_74330_P || mc.field_71441_e == null) return;

        FontRenderer fr = mc.field_71466_p;
        List<String[]> lines = new ArrayList<String[]>();
        String title;

        if (objective != null) {
            Scoreboard sb = objective.func_96682_a();
            Collection<Score> all = sb.func_96534_i(objective);
            List<Score> scores = new ArrayList<Score>();
            for (Score s : all) {
                // Entries with a null name, or a name starting with "#", are left out.
                if (s.func_96653_e() == null || s.func_96653_e().startsWith("#")) continue;
                scores.add(s);
            }
            // Keeps only the last 15 entries; 20 scores keep indexes 5 to 19.
            if (scores.size() > 15) scores = scores.subList(scores.size() - 15, scores.size());

            // Walks the list backwards, so the last score becomes the top line.
            for (int i = scores.size() - 1; i >= 0; i--) {
                Score s = scores.get(i);
                ScorePlayerTeam team = sb.func_96509_i(s.func_96653_e());
                String text = NickHiderModule.apply(ScorePlayerTeam.func_96667_a(team, s.func_96653_e()));
                lines.add(new String[]{text, EnumChatFormatting.RED + "" + s.func_96652_c()});
            }
            title = NickHiderModule.apply(objective.func_96678_d());
        } else {
            // Without an objective, a sample is drawn only inside HudEditor; elsewhere nothing is
            // drawn and lastW and lastH keep their old values.
            if (!(mc.field_71462_r instanceof HudEditor)) return;
            title = EnumChatFormatting.AQUA + "" + EnumChatFormatting.BOLD + "COMBO";
            lines.add(new String[]{"Kills: " + EnumChatFormatting.GREEN + "3", EnumChatFormatting.RED + "3"});
            lines.add(new String[]{"Map: " + EnumChatFormatting.YELLOW + "Example", EnumChatFormatting.RED + "2"});
            lines.add(new String[]{EnumChatFormatting.YELLOW + "play.server.net", EnumChatFormatting.RED + "1"});
        }

        int w = fr.func_78256_a(title);
        for (String[] line : lines) {
            // A line's score width counts toward the width only when numbers are shown.
            int lineWidth = fr.func_78256_a(line[0]) + (numbers.getValue() ? fr.func_78256_a(" " + line[1]) : 0);
            w = Math.max(w, lineWidth);
        }

        float pad = 3;
        lastW = w + pad * 2;
        // One 9-unit row for the title plus one per line, plus 2; three lines give 38.
        lastH = (lines.size() + 1) * 9 + 2;

        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        // Maps the 0–100 percentage to 0–255; 35 gives 89, and the title band uses 89 + 25 = 114,
        // capped at 255.
        int alpha = (int) (opacity.getValue() / 100.0 * 255.0);
        if (alpha > 0) {
            // The alpha sits in the top byte with RGB zero, so both rectangles are black at that
            // opacity.
            RenderUtil.rect(0, 0, lastW, 10, (Math.min(255, alpha + 25) << 24));
            RenderUtil.rect(0, 10, lastW, lastH - 10, alpha << 24);
        }
        GlStateManager.func_179147_l();

        // Centres the title horizontally within the 10-unit band.
        fr.func_175065_a(title, (int) (lastW / 2 - fr.func_78256_a(title) / 2f), 1, -1, shadow.getValue());

        // Lines start at 11, just below the title band, and step down by 9 each.
        int y = 11;
        for (String[] line : lines) {
            fr.func_175065_a(line[0], (int) pad, y, -1, shadow.getValue());
            if (numbers.getValue()) {
                fr.func_175065_a(line[1], (int) (lastW - pad - fr.func_78256_a(line[1])), y, -1, shadow.getValue());
            }
            y += 9;
        }

        GlStateManager.func_179121_F();
    }
}
