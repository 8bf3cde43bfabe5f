/*
 * Gives each joining player a chat and scoreboard prefix chosen by permission from five configured
 * groups, and formats chat lines with that prefix. onEnable loads the config, builds one
 * scoreboard shared by every player, and creates five teams whose prefixes come from the config.
 * On join, setPrefix puts the player in a team, writes the prefix into the display name and
 * applies the scoreboard to everyone online. onChat then builds each chat line from that display
 * name.
 */
package tech.talsavo.easyprefix.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin implements Listener {
	
	Scoreboard sb;
	private int task;
	
	 public void onEnable() {
		 // Runs first so that every prefix key read below exists, either from the saved file or
		 // from the defaults.
		 initConfig();
		 sb = Bukkit.getScoreboardManager().getNewScoreboard();
		 sb.registerNewTeam("0005Group1");
		 sb.registerNewTeam("0004Group2");
		 sb.registerNewTeam("0003Group3");
		 sb.registerNewTeam("0002Group4");
		 sb.registerNewTeam("0001Group5");
		 // Prefixes are stored with '&' codes and converted to section-sign colour codes here, so
		 // "&lGroup1 &7| " becomes bold text followed by a gray bar.
		 sb.getTeam("0005Group1").setPrefix(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EasyPrefix.Prefix.Group1.Prefix")));
		 sb.getTeam("0004Group2").setPrefix(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EasyPrefix.Prefix.Group2.Prefix")));
		 sb.getTeam("0003Group3").setPrefix(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EasyPrefix.Prefix.Group3.Prefix")));
		 sb.getTeam("0002Group4").setPrefix(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EasyPrefix.Prefix.Group4.Prefix")));
		 sb.getTeam("0001Group5").setPrefix(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EasyPrefix.Prefix.Group5.Prefix")));
		 
		 // Listeners are registered only after the teams exist, because the join handler looks
		 // them up by name.
		 Bukkit.getPluginManager().registerEvents(this, this);
		 Bukkit.getServer().getConsoleSender().sendMessage("§a[INFO] EasyPrefix_Default");
		 Bukkit.getServer().getConsoleSender().sendMessage("§a[VERSION] 1.0");
		 Bukkit.getServer().getConsoleSender().sendMessage("§a[INFO] Plugin by ExampleStudio");
		 Bukkit.getServer().getConsoleSender().sendMessage("§a[INFO] DEV: SampleDev");
	 }
	 
	 public void onDisable() {
		 Bukkit.getScheduler().cancelTask(this.task);
	 }

	 
	 private void initConfig(){
			// Values already in the file are kept; copyDefaults(true) fills in only the missing
			// keys, and saveConfig writes them back to disk.
			reloadConfig();
			getConfig().addDefault("EasyPrefix.Prefix.Group1.Prefix", "&lGroup1 &7| ");
			getConfig().addDefault("EasyPrefix.Prefix.Group1.Permission", "prefix.group1");
			getConfig().addDefault("EasyPrefix.Prefix.Group2.Prefix", "&lGroup2 &7| ");
			getConfig().addDefault("EasyPrefix.Prefix.Group2.Permission", "prefix.group2");
			getConfig().addDefault("EasyPrefix.Prefix.Group3.Prefix", "&lGroup3 &7| ");
			getConfig().addDefault("EasyPrefix.Prefix.Group3.Permission", "prefix.group3");
			getConfig().addDefault("EasyPrefix.Prefix.Group4.Prefix", "&lGroup4 &7| ");
			getConfig().addDefault("EasyPrefix.Prefix.Group4.Permission", "prefix.group4");
			getConfig().addDefault("EasyPrefix.Prefix.Group5.Prefix", "&lGroup5 &7| ");
			getConfig().addDefault("EasyPrefix.Prefix.Group5.Permission", "prefix.group5");
			getConfig().options().copyDefaults(true);
			saveConfig();
		}

	public void writeText(String output) {
		System.out.println(output);
		
	}
	 
	 @EventHandler
	 public void onJoin(PlayerJoinEvent e) {
		 Player p = e.getPlayer();
		setPrefix(p);
	 }
	 
	
	 private void setPrefix(Player p) {
		 String team = "";
		 // Groups are checked in order from 1 to 5, and the first matching permission wins, so a
		 // player with both group2 and group4 permissions lands in 0004Group2.
		 if(p.hasPermission(getConfig().getString("EasyPrefix.Prefix.Group1.Permission"))){
			 team = "0005Group1";
			 
		 }else if(p.hasPermission(getConfig().getString("EasyPrefix.Prefix.Group2.Permission"))){
			 team = "0004Group2";
			 
		 }else if(p.hasPermission(getConfig().getString("EasyPrefix.Prefix.Group3.Permission"))){
			 team = "0003Group3";
			 
		 }else if(p.hasPermission(getConfig().getString("EasyPrefix.Prefix.Group4.Permission"))){
			 team = "0002Group4";
			 
		 }else if(p.hasPermission(getConfig().getString("EasyPrefix.Prefix.Group5.Permission"))){
			 team = "0001Group5";
			 
		 }
		 // Players without any group permission get no team and no prefix
		 Team playerTeam = sb.getTeam(team);
		 if(playerTeam != null){
			 playerTeam.addPlayer(p);
			// The trailing reset code keeps the prefix's colours and formatting from running into
			// the text that follows the name.
			p.setDisplayName(playerTeam.getPrefix()+p.getName()+"§r");
		 }
			
			// Every online player is set to the same scoreboard, so players already online see the
			// newcomer's team prefix too.
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setScoreboard(sb);
				
			}	 
	 }
	 
	 @EventHandler
		public void onChat(AsyncPlayerChatEvent e) {
		 	Player p = e.getPlayer();
		 	// '%' in the message is escaped since the format is passed to String.format
			if(p.hasPermission("prefix.color")){
				// With prefix.color, any '&' followed by a colour or format character becomes a
				// section-sign code, so "&cHi" is shown as red "Hi".
				e.setFormat(e.getPlayer().getDisplayName() + "§8: §r" + e.getMessage().replaceAll("(&([a-flonmkr0-9]))", "§$2").replace("%", "%%"));
			}else{
				e.setFormat(e.getPlayer().getDisplayName() + "§8: §r" + e.getMessage().replace("%", "%%"));
			}
		}
	 
	 
}
