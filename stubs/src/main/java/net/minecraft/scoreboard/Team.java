/** Stand-in for Minecraft 1.8.9's Team: only the members this mod calls. */
package net.minecraft.scoreboard;

public abstract class Team {

    public enum EnumVisible {
        ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
    }

    public boolean func_142054_a(Team other) {
        return other != null && this == other;
    }

    public abstract EnumVisible func_178770_i();
}
