/** Stand-in for Minecraft 1.8.9's Score: only the members this mod calls. */
package net.minecraft.scoreboard;

public class Score {
    private final String playerName;
    private int points;

    Score(String playerName) {
        this.playerName = playerName;
    }

    public String func_96653_e() { return playerName; }

    public int func_96652_c() { return points; }

    public void func_96647_c(int points) { this.points = points; }
}
