/*
 * Plays a burst of explosion sounds at a player by queuing one delayed scheduler task per sound.
 */
package tk.brinovo.bukkit.psi;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class LoveBlastSoundTask extends BukkitRunnable {
	private final Player plr;

	LoveBlastSoundTask(Player plr) {
		this.plr = plr;
	}

	public void run() {
		// Schedule eight explosion sounds, two ticks apart
		for (int sou = 1; sou < 9; sou++) {
			new BukkitRunnable()
			{

				public void run() {
					// Location is read when each task fires, so the sounds follow the player over
					// delays of 2 to 16 ticks.
					plr.getWorld().playSound(plr.getLocation(), Sound.EXPLODE, 3.0F, 1.5F);
				}

			}.runTaskLater(Main.instance, sou * 2);
		}
	}
}
