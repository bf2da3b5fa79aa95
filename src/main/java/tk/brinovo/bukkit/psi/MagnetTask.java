/*
 * For each entity near the origin, it schedules a delayed PP drain and then removes the origin
 * entity at once. Skipped are the caster, players with an active PSI shield, non-living entities
 * and targets the PVP check excludes. The search box spans radius in each direction from the
 * origin.
 */
package tk.brinovo.bukkit.psi;

import java.util.List;
import java.util.Random;

import org.bukkit.Color;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

final class MagnetTask extends BukkitRunnable {
	private final Entity origin;
	private final int radius;
	private final Player plr;
	
	MagnetTask(final Entity entity, final int radius, final Player player) {
		this.origin = entity;
		this.radius = radius;
		this.plr = player;
	}
	
	@Override
	public void run() {
		final List<Entity> affected = this.origin.getNearbyEntities(this.radius, this.radius, this.radius);
		for(final Entity ent : affected) {
			// The caster is matched by name, ignoring case, rather than by UUID. Any player with a
			// psishieldticks entry is passed over.
			if(ent instanceof Player && (((Player) ent).getName().equalsIgnoreCase(this.plr.getName()) || Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null)) continue;
			if(!(ent instanceof LivingEntity)) continue;
			if(PSIAttack.getPVPDisabled(this.plr, ent)) continue;
			// drains PP of the hit player after a delay
			(new BukkitRunnable() {
				@Override
				public void run() {
					Random r = new Random();
					PSIAttack.fireEffect(ent.getLocation(), Color.GRAY, Color.AQUA);
					// Only players are drained, and only with a 30% chance. The drain is
					// floor(nextDouble × 3.2), which is 0–3; it is 3 only for rolls of at least
					// 0.9375, about 6% of hits.
					if(r.nextDouble() < 0.3 && ent instanceof Player) {
						final Player p = (Player) ent;
						final String nm = p.getUniqueId().toString();
						final int old = Main.pp.get(nm);
						Main.pp.put(nm, Main.pp.get(nm) - (int) Math.floor(r.nextDouble() * 3.2));
						// A drain of 0 leaves the value unchanged, so no message is sent in that
						// case.
						if(old != Main.pp.get(nm))
							Main.say(p, "Your PP was drained with PSI Magnet by §o" + plr.getName() + "§r!");
					}
					r = null;
				}
			}).runTaskLater(Main.instance, 40);
		}
		// The origin is removed right away. The 40-tick tasks hold their own target references,
		// not the origin.
		this.origin.remove();
	}
}
