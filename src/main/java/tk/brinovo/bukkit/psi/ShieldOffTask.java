/*
 * Plays three fuse sounds at the target and shows white and yellow particles. With a 70% chance,
 * and only for a player target, it clears that player's PSI shield ticks and damage-resistance
 * effect. Both players are messaged before the removal.
 */
package tk.brinovo.bukkit.psi;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

final class ShieldOffTask extends BukkitRunnable {
	private final Entity ent;
	private final Player plr;
	
	ShieldOffTask(final Entity entity, final Player player) {
		this.ent = entity;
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
		
		PSIAttack.fireEffect(this.ent.getLocation(), Color.WHITE, Color.YELLOW);

		
		// The removals run whether or not a shield or resistance effect exists, which is why the
		// caster's message says "possible". Removing an absent map key or potion effect simply
		// does nothing.
		if(r.nextDouble() < 0.7 && this.ent instanceof Player) {
			final Player victim = (Player) this.ent;
			final String nm = victim.getUniqueId().toString();
			Main.say(this.plr, "§aBroke (possible) shields of " + victim.getName() + "!");
			Main.say(victim, "Your shields were nullified by §o" + this.plr.getName() + "§r!");
			Main.psishieldticks.remove(nm);
			victim.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
		}
		r = null;
	}
}
