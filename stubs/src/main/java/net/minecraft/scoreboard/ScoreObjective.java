/** Stand-in for Minecraft 1.8.9's ScoreObjective: only the members this mod calls. */
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final Scoreboard scoreboard;
    private final String displayName;

    public ScoreObjective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.displayName = name;
    }

    public Scoreboard func_96682_a() { return scoreboard; }

    public String func_96678_d() { return displayName; }
}
