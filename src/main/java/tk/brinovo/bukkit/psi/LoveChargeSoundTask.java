/*
 * Plays two loud bass-drum notes at the player, the second 4 ticks after the first; each note uses
 * the player's location at the moment it plays.
 */
package tk.brinovo.bukkit.psi;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

final class LoveChargeSoundTask extends BukkitRunnable {
	private final Player plr;

	LoveChargeSoundTask(final Player player) {
		this.plr = player;
	}
	
	@Override
	public void run() {
		this.plr.getWorld().playSound(this.plr.getLocation(), Sound.NOTE_BASS_DRUM, 10.0F, 1.2F);
		(new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_BASS_DRUM, 10.0F, 1.2F);
			}
		}).runTaskLater(Main.instance, 4);
	}

}
