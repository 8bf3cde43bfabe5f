/*
 * Runs the plugin on the stub server: each test calls Bukkit.enable, which replaces the static
 * server and calls onEnable with a data folder under target/plugins. It then joins or chats as
 * fake players holding given permissions, and checks display names, team membership, scoreboards
 * and chat text. The config file the first test writes stays on disk for later tests.
 */
package tech.talsavo.easyprefix.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {
	private File plugins = new File("target/plugins");

	@Test
	public void joinGivesPrefixOfFirstGroupHeld() throws Exception {
		File config = new File(plugins, "EasyPrefix/config.yml");
		config.getParentFile().mkdirs();
		// Written before enable so that onEnable reads it.
		Files.write(config.toPath(), "EasyPrefix.Prefix.Group2.Permission: rank.two\n".getBytes());
		Main main = (Main) Bukkit.enable(plugins);
		Player both = Bukkit.join("Both", "prefix.group1", "rank.two");
		Player second = Bukkit.join("Second", "rank.two");
		assertEquals("§lGroup1 §7| Both§r", both.getDisplayName());
		assertEquals("§lGroup2 §7| Second§r", second.getDisplayName());
		assertTrue(main.sb.getTeam("0004Group2").getPlayers().contains(second));
		assertEquals("None", Bukkit.join("None").getDisplayName());
		for (Player player : Bukkit.getOnlinePlayers()) {
			assertSame(main.sb, player.getScoreboard());
		}
	}

	@Test
	public void chatTranslatesColorsOnlyWithPermission() throws Exception {
		Bukkit.enable(plugins);
		Bukkit.join("Color", "prefix.color");
		Bukkit.join("Plain");
		// The stub passes the raw message as %2$s, so the colours can only come from the format
		// the plugin sets; the 50% checks that a percent sign survives String.format.
		assertEquals("Color§8: §r§aHi 50%", Bukkit.chat("Color", "&aHi 50%"));
		assertEquals("Plain§8: §r&aHi 50%", Bukkit.chat("Plain", "&aHi 50%"));
	}

	@Test
	public void writeTextPrintsLine() throws Exception {
		Main main = (Main) Bukkit.enable(plugins);
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		main.writeText("hello");
		System.setOut(console);
		assertEquals("hello" + System.lineSeparator(), out.toString());
	}
}
