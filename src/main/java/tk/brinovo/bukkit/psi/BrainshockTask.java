/*
 * Plays a rising three-note piano sequence at the target, shows a teal and fuchsia particle burst,
 * and then with a 90% chance gives the target nausea (CONFUSION). The nausea's length scales with
 * the factor and with the multiplier stored for the attack id taken at construction. The target is
 * cast to LivingEntity without a check, so callers must pass a living entity. Only a player target
 * gets a chat message naming the caster.
 */
package tk.brinovo.bukkit.psi;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

final class BrainshockTask extends BukkitRunnable {
	private final Entity ent;
	private final double factor;
	private final Player plr;
	/**
	 * Read when the task object is built, not when it runs, so a delayed run still looks up the
	 * multiplier of the attack that created it.
	 */
	private final int id = PSIAttack.lastID;
	
	BrainshockTask(final Entity entity, final double factor, final Player player) {
		this.ent = entity;
		this.factor = factor;
		this.plr = player;
	}
	
	@Override
	public void run() {
		Random r = new Random();
		this.ent.getWorld().playSound(this.ent.getLocation(), Sound.NOTE_PIANO, 2.0F, 1.1F);
		(new BukkitRunnable() {
			@Override
			public void run() {
				ent.getWorld().playSound(ent.getLocation(), Sound.NOTE_PIANO, 2.0F, 1.2F);
				ent.getWorld().playSound(ent.getLocation(), Sound.NOTE_PIANO, 1.0F, 1.1F);
			}
		}).runTaskLater(Main.instance, 5);
		(new BukkitRunnable() {
			@Override
			public void run() {
				ent.getWorld().playSound(ent.getLocation(), Sound.NOTE_PIANO, 1.0F, 1.2F);
			}
		}).runTaskLater(Main.instance, 10);
		
		PSIAttack.fireEffect(this.ent.getLocation(), Color.TEAL, Color.FUCHSIA);

		
		// Duration is 1200 ticks × factor × multiplier, and the amplifier is random in [0,
		// floor(2·(0.5+factor))). For example, factor 1.0 gives nextInt(3), so the amplifier is
		// 0–2 and the duration is 1200×multiplier ticks. A negative factor makes the bound zero or
		// less, and nextInt then throws.
		if(r.nextDouble() < 0.9) {
			((LivingEntity)(this.ent)).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,  (int) (1200 * this.factor * Main.multipliers.get(this.id)), r.nextInt((int) Math.floor(2.0 * (0.5 + this.factor))) , true));
			if(this.ent instanceof Player) Main.say((Player) this.ent, "You were confused by BrainShock from §o" + this.plr.getName() + "§r!");
		}
		r = null;
	}


}
