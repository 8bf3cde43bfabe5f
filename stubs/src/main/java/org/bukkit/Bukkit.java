// Stand-in for Bukkit's Bukkit class and a Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private Map<String, Player> online = new LinkedHashMap<>();
	private Listener listener;

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getScoreboardManager() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}

	public Bukkit getConsoleSender() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}

	/**
	 * Keeps only the last listener and ignores the plugin, while Bukkit registers every listener
	 * for its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	/**
	 * Does nothing here, unlike Bukkit's scheduler, which cancels the task.
	 */
	public void cancelTask(int task) {
	}

	public static JavaPlugin enable(File pluginsFolder) throws Exception {
		server = new Bukkit();
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public static Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		server.online.put(name, player);
		call(new PlayerJoinEvent(player));
		return player;
	}

	public static String chat(String name, String message) throws Exception {
		Player player = server.online.get(name);
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		call(event);
		// Formats with the original message, while Bukkit uses the event's message, which handlers
		// may change.
		return String.format(event.getFormat(), player.getDisplayName(), message);
	}

	private static void call(Object event) throws Exception {
		for (Method method : server.listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(server.listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable(new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				System.out.println(join(words[1], Arrays.copyOfRange(words, 2, words.length)).getDisplayName() + " joined");
			} else if (words[0].equals("chat")) {
				System.out.println(chat(words[1], line.split(" ", 3)[2]));
			}
		}
		plugin.onDisable();
	}
}
