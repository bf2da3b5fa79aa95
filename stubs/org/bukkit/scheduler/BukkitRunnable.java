// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A task for the stand-in server's tick clock. */
public abstract class BukkitRunnable implements Runnable {
	/** The tick it runs at next, and the ticks between runs (0: once). */
	public long nextRun, period;

	public BukkitRunnable runTaskLater(Plugin plugin, long delay) {
		return runTaskTimer(plugin, delay, 0);
	}

	public BukkitRunnable runTaskTimer(Plugin plugin, long delay, long period) {
		// A task already scheduled is not refused here, while Bukkit throws IllegalStateException.
		this.period = period;
		plugin.getServer().schedule(this, delay);
		return this;
	}
}
