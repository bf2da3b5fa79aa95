/*
 * Runs the /pk and /pki commands and keeps each player's PP and timed PSI states. onEnable must
 * run first. It fills the cost, minimum level and multiplier maps from config.yml for every attack
 * and level, copies lang_en.yml into a Language object, and starts a once-a-second task that
 * counts down the PSI Shield, PSI-Block and Darkness maps. onCommand turns the arguments into an
 * attack and level. /pki then lists or describes PSI. /pk checks PSI-Block, level and PP, hands
 * the cast to PSIAttack.tryPK and charges the PP it reports. All state is static and replaced on
 * each enable.
 */
package tk.brinovo.bukkit.psi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Set in onEnable; canUseYet schedules its cooldown tasks on it.
	 */
	public static Main instance;
	/**
	 * Filled field by field from lang_en.yml in onEnable.
	 */
	public static Language lng;
	// keyed by PSIAttack.getId(attack, level)
	public static Map<Integer, Double> multipliers;
	/**
	 * Same keys as multipliers, filled from the same config sections.
	 */
	public static Map<Integer, Integer> ppcost, minlevels;
	// keyed by the player's UUID
	public static Map<String, Integer> pp, psishieldticks, psiblockticks, darknessticks;
	/**
	 * Read from the config key "magnetcooldown" on each enable.
	 */
	public static int mcdinsec;
	/**
	 * Reset to false on each enable, before WorldGuardInterface.getWorldGuard runs.
	 */
	public static boolean worldGuard;
	// seconds before a player may cast the same PSI again, and the PP of a new player
	static int cooldown, startpp;
	// "UUID.id" of the PSI that a player may not cast again yet
	static Set<String> cooling;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// New maps on each enable, so a reload drops every value read before.
		multipliers = new HashMap<Integer, Double>();
		ppcost = new HashMap<Integer, Integer>();
		minlevels = new HashMap<Integer, Integer>();
		for (int attack = PSIAttack.MIN_PSIATTACK; attack <= PSIAttack.MAX_PSIATTACK; attack++) {
			// Levels 0 to 3 are tried for every attack, and existsLevel skips those the attack
			// lacks.
			for (int level = 0; level <= 3; level++) {
				if (!PSIAttack.existsLevel(attack, level))
					continue;
				String key = "psi." + PSIAttack.getNameASCII(attack) + "." + PSIAttack.getPowerASCII(attack, level) + ".";
				int id = PSIAttack.getId(attack, level);
				ppcost.put(id, getConfig().getInt(key + "pp"));
				minlevels.put(id, getConfig().getInt(key + "minlevel"));
				multipliers.put(id, getConfig().getDouble(key + "multiplier"));
			}
		}
		cooldown = getConfig().getInt("cooldown");
		mcdinsec = getConfig().getInt("magnetcooldown");
		startpp = getConfig().getInt("startpp");
		// A reload makes a new map, so every player's PP goes back to startpp.
		pp = new HashMap<String, Integer>();
		// players online before the plug-in was enabled (a reload) don't join again
		for (Player plr : getServer().getOnlinePlayers())
			pp.put(plr.getUniqueId().toString(), startpp);
		psishieldticks = new HashMap<String, Integer>();
		psiblockticks = new HashMap<String, Integer>();
		darknessticks = new HashMap<String, Integer>();
		cooling = new HashSet<String>();

		// With false, saveResource keeps a lang_en.yml that is already there, so a server owner's
		// edits survive a restart.
		saveResource("lang_en.yml", false);
		YamlConfiguration texts = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "lang_en.yml"));
		lng = new Language();
		for (String key : texts.getKeys(false)) {
			try {
				// getField finds public fields only. A key with no such field throws
				// NoSuchFieldException, which is printed, and the other keys still load.
				Language.class.getField(key).set(lng, texts.getString(key));
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}

		worldGuard = false;
		WorldGuardInterface.getWorldGuard(getServer());
		// Registers onJoin and onTeleport.
		getServer().getPluginManager().registerEvents(this, this);
		// the PSI Shield, PSI-Block and Darkness timers are in seconds
		new BukkitRunnable() {
			@Override
			public void run() {
				// First run after 20 ticks, then every 20 ticks, which is once a second at the
				// server's 20 ticks per second. An entry set to 3 is gone after the third run.
				countDown(psishieldticks);
				countDown(psiblockticks);
				countDown(darknessticks);
			}
		}.runTaskTimer(this, 20L, 20L);
	}

	/**
	 * Lowers every value by one and then drops those at 0 or below. Callers test only whether a
	 * key is present, so presence means the effect is active.
	 */
	static void countDown(Map<String, Integer> ticks) {
		ticks.replaceAll((nm, left) -> left - 1);
		ticks.values().removeIf(left -> left <= 0);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§c" + lng.ERROR_PLAYERONLY);
			return true;
		}
		Player plr = (Player) sender;
		boolean info = cmd.getName().equalsIgnoreCase("pki");
		// With no arguments, /pki lists the usable PSI. /pk returns false, and Bukkit then shows
		// the command's usage.
		if (args.length == 0) {
			if (info)
				listPK(plr);
			return info;
		}
		// Tries the full abbreviation and then the short one; 0 means neither matched.
		int attack = PSIAttack.getFromAbbrev(args[0]);
		if (attack == 0)
			attack = PSIAttack.getFromSAbbrev(args[0]);
		// With no second argument the level is 0, as for "/pk ground".
		int level = args.length > 1 ? PSIAttack.getLevelFromAbbrev(args[1], attack) : 0;
		// Also rejects a level the attack lacks, such as "starstorm b".
		if (attack == 0 || !PSIAttack.existsLevel(attack, level)) {
			say(plr, "§c" + lng.ERROR_PKNOTFOUND);
			return true;
		}
		// Describing skips the PSI-Block, level and PP checks.
		if (info) {
			describePK(plr, attack, level);
			return true;
		}
		String nm = plr.getUniqueId().toString();
		if (psiblockticks.containsKey(nm)) {
			say(plr, "§c" + lng.ERROR_CONCENTRATION);
			return true;
		}
		if (plr.getLevel() < PSIAttack.getMinimumLevel(attack, level)) {
			say(plr, "§c" + lng.ERROR_NOTREALIZED);
			return true;
		}
		// Expects an entry for the player, put there by onJoin or onEnable.
		if (pp.get(nm) < PSIAttack.getPPCost(attack, level)) {
			say(plr, "§c" + lng.ERROR_NOTENOUGHPP);
			return true;
		}
		// tryPK gives the PP used. Nothing above 0 means no charge, as when a cast is refused
		// while it cools down.
		int used = PSIAttack.tryPK(PSIAttack.getId(attack, level), plr);
		if (used > 0) {
			pp.put(nm, pp.get(nm) - used);
			say(plr, lng.PP_CONSUMED + ": " + used + " - " + lng.PKI_PK_PPYOUR + ": " + pp.get(nm));
		}
		return true;
	}

	// the PSI that the player may use now, each with the powers that the player's level reaches
	static void listPK(Player plr) {
		List<String> usable = new ArrayList<String>();
		for (int attack = PSIAttack.MIN_PSIATTACK; attack <= PSIAttack.MAX_PSIATTACK; attack++) {
			if (!hasPermission(plr, "pkspigot.pk." + PSIAttack.getPermAbbrev(attack)))
				continue;
			// null means no level is reached and the attack is left out. An empty string means a
			// reached level whose power text is empty, and trim below drops the trailing space.
			String powers = null;
			for (int level = 0; level <= 3; level++) {
				if (PSIAttack.existsLevel(attack, level) && plr.getLevel() >= PSIAttack.getMinimumLevel(attack, level))
					powers = (powers == null ? "" : powers) + PSIAttack.getPower(level, attack);
			}
			if (powers != null)
				usable.add((lng.getPKName(attack) + " " + powers).trim());
		}
		say(plr, usable.isEmpty() ? lng.PKI_LISTPK_EMPTY : lng.PKI_LISTPK);
		for (String line : usable)
			say(plr, line);
	}

	static void describePK(Player plr, int attack, int level) {
		// trim drops the space when the power text is empty.
		say(plr, (lng.getPKName(attack) + " " + PSIAttack.getPower(level, attack)).trim());
		say(plr, lng.PKI_PK_COMMAND + ": /pk " + PSIAttack.getAbbrev(attack) + " " + PSIAttack.getPowerASCII(attack, level));
		say(plr, lng.PKI_PK_MINLEVEL + ": " + PSIAttack.getMinimumLevel(attack, level));
		say(plr, lng.PKI_PK_PPCOST + ": " + PSIAttack.getPPCost(attack, level));
		// Reads the same PP map that onCommand charges.
		say(plr, lng.PKI_PK_PPYOUR + ": " + pp.get(plr.getUniqueId().toString()));
		say(plr, lng.getPKDescription(attack, level));
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		// putIfAbsent keeps the PP a player had before leaving, for as long as the plug-in stays
		// enabled.
		pp.putIfAbsent(event.getPlayer().getUniqueId().toString(), startpp);
	}

	@EventHandler
	public void onTeleport(PlayerTeleportEvent event) {
		// Any teleport is cancelled while the player has a Darkness entry.
		if (darknessticks.containsKey(event.getPlayer().getUniqueId().toString()))
			event.setCancelled(true);
	}

	public static boolean hasPermission(Player plr, String permission) {
		return plr.hasPermission(permission);
	}

	public static void permError(Player plr) {
		say(plr, "§c" + lng.ERROR_PERMISSIONS);
	}

	public static void say(Player plr, String message) {
		plr.sendMessage(message);
	}

	// false while the player cast the same PSI less than the cooldown ago
	public static boolean canUseYet(Player plr, int id) {
		final String key = plr.getUniqueId() + "." + id;
		// add returns false when the key is already there, so a second cast inside the cooldown is
		// refused. Otherwise a task removes the key after 20 × cooldown ticks; a cooldown of 3
		// gives 60 ticks.
		if (!cooling.add(key))
			return false;
		new BukkitRunnable() {
			@Override
			public void run() {
				cooling.remove(key);
			}
		}.runTaskLater(instance, 20L * cooldown);
		return true;
	}
}
