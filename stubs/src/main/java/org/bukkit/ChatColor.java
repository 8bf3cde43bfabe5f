// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	public static String translateAlternateColorCodes(char alt, String text) {
		// Keeps the code letter's case, where Bukkit lowercases it.
		return text.replaceAll(Pattern.quote("" + alt) + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
