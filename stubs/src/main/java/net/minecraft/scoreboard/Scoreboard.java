/** Stand-in for Minecraft 1.8.9's Scoreboard: only the members this mod calls. */
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {

    /** Slot 0 list, 1 sidebar, 2 below name, 3-18 the sidebar of each team colour. */
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<ScoreObjective, Map<String, Score>> scores = new HashMap<ScoreObjective, Map<String, Score>>();

    public ScoreObjective func_96539_a(int slot) {
        return slot >= 0 && slot < displaySlots.length ? displaySlots[slot] : null;
    }

    public void func_96530_a(int slot, ScoreObjective objective) {
        displaySlots[slot] = objective;
    }

    /** The player's score for the objective, made at 0 on first use. */
    public Score func_96529_a(String playerName, ScoreObjective objective) {
        Map<String, Score> map = scores.get(objective);
        if (map == null) {
            map = new LinkedHashMap<String, Score>();
            scores.put(objective, map);
        }
        Score score = map.get(playerName);
        if (score == null) {
            score = new Score(playerName);
            map.put(playerName, score);
        }
        return score;
    }

    /** The objective's scores, lowest first (equal scores by name, Z first). */
    public Collection<Score> func_96534_i(ScoreObjective objective) {
        Map<String, Score> map = scores.get(objective);
        List<Score> list = map == null ? new ArrayList<Score>() : new ArrayList<Score>(map.values());
        Collections.sort(list, new Comparator<Score>() {
            @Override
            public int compare(Score a, Score b) {
                if (a.func_96652_c() != b.func_96652_c()) return a.func_96652_c() < b.func_96652_c() ? -1 : 1;
                return b.func_96653_e().compareToIgnoreCase(a.func_96653_e());
            }
        });
        return list;
    }

    /** No player is in a team here. */
    public ScorePlayerTeam func_96509_i(String playerName) {
        return null;
    }
}
