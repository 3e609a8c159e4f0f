/** Stand-in for Minecraft 1.8.9's ScorePlayerTeam: only the members this mod calls. */
package net.minecraft.scoreboard;

import net.minecraft.util.EnumChatFormatting;

public class ScorePlayerTeam extends Team {

    private String prefix = "";
    private String suffix = "";
    private EnumChatFormatting chatFormat = EnumChatFormatting.RESET;
    private EnumVisible nameTagVisibility = EnumVisible.ALWAYS;

    /** The player's name between the team's prefix and suffix; the bare name without a team. */
    public static String func_96667_a(Team team, String playerName) {
        if (!(team instanceof ScorePlayerTeam)) return playerName;
        ScorePlayerTeam t = (ScorePlayerTeam) team;
        return t.prefix + playerName + t.suffix;
    }

    public void func_96666_b(String prefix) { this.prefix = prefix; }

    public void func_96662_c(String suffix) { this.suffix = suffix; }

    public EnumChatFormatting func_178775_l() { return chatFormat; }

    public void func_178774_a(EnumChatFormatting format) { this.chatFormat = format; }

    @Override
    public EnumVisible func_178770_i() { return nameTagVisibility; }

    public void func_178772_a(EnumVisible visibility) { this.nameTagVisibility = visibility; }
}
