/*
 * Tests what each PSI does to its target or caster. Ness is an op, so no permissions need listing.
 * Effects that happen only by chance are cast again through castUntil until they show. The tests
 * wait 60 ticks between casts so that the cooldown passes.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PsiEffectsTest extends ServerTest {
	private Player op() {
		Player ness = join("Ness", 0, 30);
		ness.setOp(true);
		return ness;
	}

	@Test
	void healingCuresAndLifeupRestores() {
		Player ness = op();
		for (PotionEffectType type : new PotionEffectType[] { PotionEffectType.HUNGER, PotionEffectType.POISON, PotionEffectType.WITHER })
			ness.addPotionEffect(new PotionEffect(type, 600, 0));
		ness.setFireTicks(100);
		// Healing α removes hunger but leaves poison.
		type(ness, "/pk healing a");
		assertFalse(ness.hasPotionEffect(PotionEffectType.HUNGER));
		assertTrue(ness.hasPotionEffect(PotionEffectType.POISON));
		server.tick(60);
		// Healing Ω removes every effect and puts out the fire.
		type(ness, "/pk healing o");
		assertTrue(ness.getActivePotionEffects().isEmpty());
		assertEquals(0, ness.getFireTicks());

		ness.setHealth(5);
		ness.setFoodLevel(3);
		// From 5 health, Lifeup α gives 2 or 3.
		type(ness, "/pk lifeup a");
		assertTrue(ness.getHealth() == 7 || ness.getHealth() == 8);
		server.tick(60);
		// Lifeup Ω fills health and food.
		type(ness, "/pk lifeup o");
		assertEquals(20, ness.getHealth());
		assertEquals(20, ness.getFoodLevel());
	}

	@Test
	void attacksHurtBurnSlowBlindAndKnockUpAroundTheTarget() {
		Player ness = op();
		// With nothing ahead, Thunder misses.
		assertTrue(type(ness, "/pk thunder a").contains(text("PK_THUNDER_MISS")));
		LivingEntity zombie = zombie(20, 0);
		// Ground does 4 damage (20 to 16) and throws the target up at 0.5.
		type(ness, "/pk ground");
		assertEquals(16, zombie.getHealth());
		assertEquals(0.5, zombie.getVelocity().getY());
		type(ness, "/pk fire a");
		assertTrue(zombie.getHealth() < 16);
		assertTrue(zombie.getFireTicks() > 0);
		castUntil(ness, "/pk freeze a", () -> zombie.hasPotionEffect(PotionEffectType.SLOW));
		// Freeze puts out the fire that PK Fire lit.
		assertEquals(0, zombie.getFireTicks());
		castUntil(ness, "/pk flash a", () -> zombie.hasPotionEffect(PotionEffectType.BLINDNESS));
	}

	@Test
	void loveHitsWithItsOwnMultiplierWhenAnotherPsiIsCastBeforeItLands() {
		Player ness = op();
		LivingEntity zombie = (LivingEntity) world.spawnEntity(new Location(world, 20, 65, 0), EntityType.ZOMBIE);
		type(ness, "/pk love a");
		// Cast before Love has landed.
		type(ness, "/pk lifeup o");
		server.tick(80);
		// at the target, Love α does 10.5 to 18.7; with Lifeup Ω's multiplier of 2 it would do 21 at least
		assertTrue(zombie.getHealth() > 0 && zombie.getHealth() < 20, "" + zombie.getHealth());
	}

	@Test
	void defenseDownLowersDefence() {
		Player ness = op();
		LivingEntity zombie = zombie(20, 0);
		// Run 20 times, because the amplifier may differ from cast to cast.
		for (int i = 0; i < 20; i++) {
			castUntil(ness, "/pk defensedn a", () -> zombie.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
			// below -1, the resistance level (amplifier + 1) is negative: the zombie takes more damage
			for (PotionEffect effect : zombie.getActivePotionEffects())
				assertTrue(effect.getAmplifier() < -1, effect.toString());
			zombie.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
		}
	}

	@Test
	void statusPsiGiveTheirEffects() {
		Player ness = op();
		LivingEntity zombie = zombie(20, 0);
		String[] casts = { "/pk brainshock a", "/pk paralysis a", "/pk hypnosis a", "/pk defensedn a" };
		PotionEffectType[][] effects = { { PotionEffectType.CONFUSION },
			{ PotionEffectType.SLOW, PotionEffectType.JUMP, PotionEffectType.WEAKNESS },
			{ PotionEffectType.CONFUSION, PotionEffectType.BLINDNESS, PotionEffectType.WEAKNESS },
			{ PotionEffectType.DAMAGE_RESISTANCE } };
		for (int i = 0; i < casts.length; i++) {
			final PotionEffectType[] wanted = effects[i];
			// Waits for the last effect of each group, then asserts and removes the whole group
			// before the next cast.
			castUntil(ness, casts[i], () -> zombie.hasPotionEffect(wanted[wanted.length - 1]));
			for (PotionEffectType type : wanted) {
				assertTrue(zombie.hasPotionEffect(type), casts[i] + " " + type);
				zombie.removePotionEffect(type);
			}
		}
	}

	@Test
	void paralysisLastsByItsOwnMultiplierWhenAnotherPsiIsCastBeforeItLands() {
		Player ness = op();
		LivingEntity zombie = zombie(20, 0);
		// PSI Shield Σ is typed right after each Paralysis cast.
		castUntil(ness, "/pk paralysis a", () -> zombie.hasPotionEffect(PotionEffectType.SLOW), "/pk psishield Σ");
		// 300 ticks at the zombie's factor of 1 / (1 / 2.5 + 1), by Paralysis α's multiplier of 1, not PSI Shield Σ's 2
		for (PotionEffect effect : zombie.getActivePotionEffects())
			assertEquals(214, effect.getDuration(), effect.toString());
	}

	@Test
	void supportPsiStrengthenTheCaster() {
		Player ness = op();
		// Shield, Offense Up and Refresh each give the caster one effect.
		type(ness, "/pk shield a");
		type(ness, "/pk offenseup a");
		type(ness, "/pk refresh");
		assertTrue(ness.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
		assertTrue(ness.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE));
		assertTrue(ness.hasPotionEffect(PotionEffectType.REGENERATION));
	}
}
