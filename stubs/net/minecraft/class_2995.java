// Stand-in for Minecraft's ServerScoreboard: teams and their members.
package net.minecraft;

import java.util.*;

/**
 * No change here sends anything to clients, while Minecraft's server scoreboard sends packets for
 * each team and membership change.
 */
public class class_2995 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamsByHolder = new HashMap<>();
    public class_268 method_1153(String name) { return teams.get(name); }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team " + name + " exists");
        }
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public class_268 method_1164(String holder) { return teamsByHolder.get(holder); }

    public boolean method_1172(String holder, class_268 team) {
        if (method_1164(holder) != null) {
            method_1157(holder, method_1164(holder));
        }
        teamsByHolder.put(holder, team);
        return team.members.add(holder);
    }

    public void method_1157(String holder, class_268 team) {
        if (teamsByHolder.get(holder) != team) {
            throw new IllegalStateException("Not on team " + team.method_1197());
        }
        teamsByHolder.remove(holder);
        team.members.remove(holder);
    }

    public void method_1191(class_268 team) {
        teams.remove(team.method_1197());
        team.members.forEach(teamsByHolder::remove);
        team.members.clear();
    }
}
