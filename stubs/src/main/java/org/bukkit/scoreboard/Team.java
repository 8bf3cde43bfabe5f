// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.entity.Player;

public class Team {
	private String prefix;
	private Set<Player> players = new HashSet<>();

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Bukkit also removes the player from their previous team.
	 */
	public void addPlayer(Player player) {
		players.add(player);
	}

	public Set<Player> getPlayers() {
		return players;
	}
}
