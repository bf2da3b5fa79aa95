/*
 * Plays three fuse sounds at the target and shows black particles. With a 70% chance, and only
 * when the target is a player, it stores a darkness tick count under that player's UUID string in
 * Main.darknessticks. It then tells the caster and the victim, and shows the victim the count.
 * Targets that are not players get only the sound and particles.
 */
package tk.brinovo.bukkit.psi;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

final class DarknessTask extends BukkitRunnable {
	private final Entity ent;
	private final int factor;
	private final Player plr;
	private final int id = PSIAttack.lastID;
	
	DarknessTask(final Entity entity, final int factor, final Player player) {
		this.ent = entity;
		this.factor = factor;
		this.plr = player;
	}
	
	@Override
	public void run() {
		Random r = new Random();
		this.ent.getWorld().playSound(this.ent.getLocation(), Sound.FUSE, 2.0F, 1.1F);
		(new BukkitRunnable() {
			@Override
			public void run() {
				ent.getWorld().playSound(ent.getLocation(), Sound.FUSE, 2.0F, 1.2F);
				ent.getWorld().playSound(ent.getLocation(), Sound.FUSE, 1.0F, 1.1F);
			}
		}).runTaskLater(Main.instance, 5);
		(new BukkitRunnable() {
			@Override
			public void run() {
				ent.getWorld().playSound(ent.getLocation(), Sound.FUSE, 1.0F, 1.2F);
			}
		}).runTaskLater(Main.instance, 10);
		
		PSIAttack.fireEffect(this.ent.getLocation(), Color.BLACK, Color.BLACK);

		if(r.nextDouble() < 0.7 && this.ent instanceof Player) {
			// By operator precedence, only the random offset 3 − nextInt(5), which ranges from −1
			// to 3, is scaled by the multiplier before factor is added and the sum truncated. For
			// example, factor 10, a roll of 0 and multiplier 1.5 give 10 + 4.5, which truncates to
			// 14.
			final int ticks = (int) (this.factor + (3 - r.nextInt(5)) * Main.multipliers.get(this.id));
			// put replaces any existing entry, so a second hit resets the count to the new value
			// instead of adding to it.
			Main.darknessticks.put(((Player) this.ent).getUniqueId().toString(), ticks);
			final String nm = ((Player) this.ent).getUniqueId().toString();
			if (Main.darknessticks.get(nm) != null) {
				Main.say(this.plr, "§aBlocked teleportation of " + ((Player)this.ent).getName() + "!");
				Main.say((Player) this.ent, "Your teleportation was blocked by Darkness from §o" + this.plr.getName() + "§r!");
				// The victim sees the localized darkness label followed by the stored tick value
				// with an "s" suffix.
				Main.say((Player) this.ent, Main.lng.getText(Language._PK_DARKNESS) + ": " + "T-" + ticks + " s");
			}
		}
		r = null;
	}

}
