/** Stand-in for Minecraft 1.8.9's ScorePlayerTeam: only the members this mod calls. No team is made here. */
package net.minecraft.scoreboard;

import net.minecraft.util.EnumChatFormatting;

public class ScorePlayerTeam extends Team {

    /** The player's name between the team's prefix and suffix: teams here have neither. */
    public static String func_96667_a(Team team, String playerName) {
        return playerName;
    }

    public EnumChatFormatting func_178775_l() { return EnumChatFormatting.RESET; }

    @Override
    public EnumVisible func_178770_i() { return EnumVisible.ALWAYS; }
}
