// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/** The host: one world, the plug-ins, their commands and a tick clock that runs the scheduled tasks. */
public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<World> worlds = new ArrayList<World>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final Map<String, String> usages = new HashMap<String, String>();
	private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private long currentTick;

	/** A server whose plug-ins keep their files in folders under pluginsFolder; its world has PVP on. */
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		worlds.add(new World(this));
	}

	public List<World> getWorlds() {
		return worlds;
	}

	/** The players in the worlds: each one that joined. */
	public List<Player> getOnlinePlayers() {
		List<Player> players = new ArrayList<Player>();
		for (World world : worlds)
			for (Entity e : world.getEntities())
				if (e instanceof Player)
					players.add((Player) e);
		return players;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** Enables a plug-in under a name, as the server does once it has loaded it. */
	public void enablePlugin(JavaPlugin plugin, String name) {
		plugin.init(this, name, new File(pluginsFolder, name));
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	/** Loads the plug-in that plugin.yml on the class path describes: creates its main class, takes its commands, enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), "UTF-8"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		for (Object command : ((Map<Object, Object>) yml.get("commands")).keySet()) {
			commands.put(command.toString(), plugin);
			usages.put(command.toString(), yml.getString("commands." + command + ".usage"));
		}
		enablePlugin(plugin, yml.getString("name"));
		return plugin;
	}

	/** Runs a command line (with or without its slash) as the sender typed it; a handler's false shows the usage. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		String label = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length)) && usages.get(label) != null)
			sender.sendMessage(usages.get(label).replace("<command>", label));
		return true;
	}

	/** A player comes into the world at that place; the plug-ins hear of it through a PlayerJoinEvent. */
	public Player join(String name, Location at) {
		Player player = new Player(at, name);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void schedule(BukkitRunnable task, long delay) {
		task.nextRun = currentTick + Math.max(1, delay);
		tasks.add(task);
	}

	/** Lets ticks pass (twenty a second), running each task when its tick comes. */
	public void tick(int ticks) {
		// Time moves only when tick is called, unlike a Bukkit server, which ticks on its own.
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
				if (task.nextRun > currentTick)
					continue;
				task.run();
				if (task.period > 0)
					task.nextRun += task.period;
				else
					tasks.remove(task);
			}
		}
	}
}
