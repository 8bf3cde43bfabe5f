// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
	private Map<String, Team> teams = new HashMap<>();

	/**
	 * Replaces an existing team of that name, where Bukkit throws.
	 */
	public Team registerNewTeam(String name) {
		teams.put(name, new Team());
		return teams.get(name);
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}
}
