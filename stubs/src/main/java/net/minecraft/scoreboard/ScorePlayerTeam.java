/** Stand-in for Minecraft 1.8.9's ScorePlayerTeam: only the members this mod calls. */
package net.minecraft.scoreboard;

import net.minecraft.util.EnumChatFormatting;

public class ScorePlayerTeam extends Team {

    private final String prefix = "";
    private final String suffix = "";
    private final EnumChatFormatting chatFormat = EnumChatFormatting.RESET;
    private final EnumVisible nameTagVisibility = EnumVisible.ALWAYS;

    /** The player's name between the team's prefix and suffix; the bare name without a team. */
    public static String func_96667_a(Team team, String playerName) {
        if (!(team instanceof ScorePlayerTeam)) return playerName;
        ScorePlayerTeam t = (ScorePlayerTeam) team;
        return t.prefix + playerName + t.suffix;
    }

    public EnumChatFormatting func_178775_l() { return chatFormat; }

    @Override
    public EnumVisible func_178770_i() { return nameTagVisibility; }
}
