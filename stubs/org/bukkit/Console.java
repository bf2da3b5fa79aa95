// Stand-in for the Minecraft server's console, written for PKSpigot: it plays the server's part and no more.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

/**
 * Creates a world with PVP on, loads WorldGuard and then the plug-in of plugin.yml, and reads lines until its input ends:
 * join NAME X Y Z [YAW] [LEVEL] [op|PERMISSION,...]; spawn zombie X Y Z; NAME /COMMAND...; wait TICKS; tp NAME X Y Z;
 * region X1 Y1 Z1 X2 Y2 Z2 (PVP denied there); status.
 */
public class Console {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("target/server/plugins"));
		World world = server.getWorlds().get(0);
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		server.enablePlugin(worldGuard, "WorldGuard");
		server.loadPlugin();
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			try {
				if (w[0].equals("join")) {
					Player p = server.join(w[1], new Location(world, d(w[2]), d(w[3]), d(w[4]), w.length > 5 ? (float) d(w[5]) : -90, 0));
					if (w.length > 6)
						p.setLevel(Integer.parseInt(w[6]));
					if (w.length > 7 && w[7].equals("op"))
						p.setOp(true);
					else if (w.length > 7)
						p.permissions.addAll(Arrays.asList(w[7].split(",")));
					players.put(w[1], p);
				} else if (w[0].equals("spawn")) {
					world.spawnEntity(new Location(world, d(w[2]), d(w[3]), d(w[4])), EntityType.valueOf(w[1].toUpperCase()));
				} else if (w[0].equals("wait")) {
					server.tick(Integer.parseInt(w[1]));
				} else if (w[0].equals("tp")) {
					Player p = players.get(w[1]);
					boolean moved = p.teleport(new Location(world, d(w[2]), d(w[3]), d(w[4])));
					System.out.println(w[1] + (moved ? " teleported to " : " could not teleport, stays at ") + p.getLocation());
				} else if (w[0].equals("region")) {
					ProtectedCuboidRegion region = new ProtectedCuboidRegion("region", new Vector(d(w[1]), d(w[2]), d(w[3])), new Vector(d(w[4]), d(w[5]), d(w[6])));
					region.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
					worldGuard.getRegionManager(world).addRegion(region);
				} else if (w[0].equals("status")) {
					for (Entity e : world.getEntities())
						if (e instanceof LivingEntity) {
							LivingEntity l = (LivingEntity) e;
							System.out.println(String.format("%s %.1f/%.1f fire %d effects %s at %s", l.getName(), l.getHealth(), l.getMaxHealth(),
								l.getFireTicks(), l.getActivePotionEffects(), l.getLocation()));
						}
				} else if (players.containsKey(w[0]) && w.length > 1 && w[1].startsWith("/")) {
					server.dispatchCommand(players.get(w[0]), line.substring(line.indexOf('/')));
				} else {
					System.out.println("? unknown line");
				}
			} catch (RuntimeException ex) {
				System.out.println("? " + ex);
			}
		}
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}
}
