/*
 * Plays two loud wolf-whine sounds at the player, the second 4 ticks after the first; each sound
 * follows the player's position at the moment it plays.
 */
package tk.brinovo.bukkit.psi;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

final class RockinChargeSoundTask extends BukkitRunnable {
	private final Player plr;
	
	RockinChargeSoundTask(final Player player) {
		this.plr = player;
	}
	
	@Override
	public void run() {
		this.plr.getWorld().playSound(this.plr.getLocation(), Sound.WOLF_WHINE, 10.0F, 1.2F);
		(new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.WOLF_WHINE, 10.0F, 1.2F);
			}
		}).runTaskLater(Main.instance, 4);
	}
}
