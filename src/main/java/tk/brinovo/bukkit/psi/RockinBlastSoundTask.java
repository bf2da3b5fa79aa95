/*
 * Plays eight explosion sounds at the player's current location, scheduled 2, 4, …, 16 ticks after
 * this task runs.
 */
package tk.brinovo.bukkit.psi;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

final class RockinBlastSoundTask extends BukkitRunnable {
	private final Player plr;

	RockinBlastSoundTask(final Player player) {
		this.plr = player;
	}
	
	@Override
	public void run() {
		int sou;
		// sou runs from 1 to 8. Its value is read when each sound task is scheduled, so each one
		// gets its own delay of sou × 2 ticks.
		for (sou = 1; sou < 9; sou++)
			(new BukkitRunnable() {
				@Override
				public void run() {
					plr.getWorld().playSound(plr.getLocation(), Sound.EXPLODE, 3.0F, 1.5F);
				}
			}).runTaskLater(Main.instance, sou * 2);
	}

}
