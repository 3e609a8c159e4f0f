/**
 * Stand-in for Minecraft 1.8.9's GuiPlayerTabOverlay: only the members this mod calls, plus
 * renderPlayerlist for the host to draw the tab list (one row per player, name then ping; no graphics).
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;

public class GuiPlayerTabOverlay extends Gui {
    private final Minecraft mc;
    private final GuiIngame guiIngame;

    public GuiPlayerTabOverlay(Minecraft mc, GuiIngame guiIngame) {
        this.mc = mc;
        this.guiIngame = guiIngame;
    }

    /** getPlayerName */
    public String func_175243_a(NetworkPlayerInfo info) {
        return info.func_178845_a().getName();
    }

    /** drawPing: draws nothing. */
    protected void func_175245_a(int width, int x, int y, NetworkPlayerInfo info) {
    }

    /** renderPlayerlist: lays the rows out in one centred column and calls the name and ping parts. */
    public void func_175249_a(int screenWidth, Scoreboard scoreboard, ScoreObjective objective) {
        NetHandlerPlayClient handler = mc.func_147114_u();
        if (handler == null) return;
        int nameWidth = 0;
        for (NetworkPlayerInfo info : handler.func_175106_d()) {
            nameWidth = Math.max(nameWidth, mc.field_71466_p.func_78256_a(func_175243_a(info)));
        }
        int rowWidth = nameWidth + 13;
        int x = screenWidth / 2 - rowWidth / 2;
        int y = 10;
        for (NetworkPlayerInfo info : handler.func_175106_d()) {
            mc.field_71466_p.func_175063_a(func_175243_a(info), x, y, -1);
            func_175245_a(rowWidth, x, y, info);
            y += 9;
        }
    }
}
