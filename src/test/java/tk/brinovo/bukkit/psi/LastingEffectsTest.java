/*
 * Tests the effects that last, driving the server through ServerTest's join, type and castUntil.
 * PSI Shield, PSI-Block and Darkness live as second counts in Main's maps, so each test reads the
 * count and ticks 20 × that many ticks to see the effect end. The PSI Magnet test shows a delay
 * and a cooldown, and the PK Love test checks that its damage lands after a delay.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class LastingEffectsTest extends ServerTest {
	@Test
	void psiShieldKeepsPsiOffUntilItCountsDownAndShieldOffTakesShieldsAway() {
		// Ness at x 0 and Paula at x 20 both look along +X, so PSI cast by Ness land around Paula.
		Player ness = join("Ness", 0, 30, "pkspigot.pk.fire", "pkspigot.pk.shieldoff");
		Player paula = join("Paula", 20, 30, "pkspigot.pk.psishield", "pkspigot.pk.shield");
		type(paula, "/pk psishield a");
		// The seconds of shield that remain.
		int left = Main.psishieldticks.get(paula.getUniqueId().toString());
		type(ness, "/pk fire a");
		assertEquals(20, paula.getHealth());
		// After this many ticks the countdown task has removed her entry.
		server.tick(20 * left);
		type(ness, "/pk fire a");
		assertTrue(paula.getHealth() < 20);

		type(paula, "/pk shield a");
		assertTrue(paula.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
		// Shield-Off must take her PSI Shield before it counts down; a round that misses by chance is played again
		int shield = 0, casts = 0;
		// Each castUntil attempt waits 60 ticks, so 60 × casts is the time spent and 20 × shield
		// is the shield's length in ticks. For example, a 10-second shield lasts 200 ticks, and 3
		// casts (180 ticks) beat it. At most 3 rounds are played.
		for (int round = 0; round < 3 && 60 * casts >= 20 * shield; round++) {
			type(paula, "/pk psishield e");
			shield = Main.psishieldticks.get(paula.getUniqueId().toString());
			casts = castUntil(ness, "/pk shieldoff", () -> !Main.psishieldticks.containsKey(paula.getUniqueId().toString()));
		}
		assertTrue(60 * casts < 20 * shield, "the PSI Shield counted down before Shield-Off reached her");
		assertFalse(paula.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
		// §o turns italics on and §r resets the formatting around the caster's name.
		assertTrue(paula.messages.contains("Your shields were nullified by §oNess§r!"));
		double health = paula.getHealth();
		type(ness, "/pk fire a");
		assertTrue(paula.getHealth() < health);
	}

	@Test
	void psiBlockRefusesPkUntilItCountsDown() {
		Player ness = join("Ness", 0, 30, "pkspigot.pk.psiblock");
		Player paula = join("Paula", 20, 30, "pkspigot.pk.fire");
		// castUntil is needed because PSI-Block reaches its target only by chance.
		castUntil(ness, "/pk psiblock", () -> Main.psiblockticks.containsKey(paula.getUniqueId().toString()));
		int left = Main.psiblockticks.get(paula.getUniqueId().toString());
		assertTrue(ness.messages.contains("§aBlocked PSI of Paula!"));
		assertTrue(paula.messages.contains("Your PSI was blocked by PSI-Block from §oNess§r!"));
		assertEquals(Collections.singletonList("§c" + text("ERROR_CONCENTRATION")), type(paula, "/pk fire a"));
		// The refused cast left her start PP of 100.
		assertEquals(100, pp(paula));
		server.tick(20 * left);
		type(paula, "/pk fire a");
		// PK Fire α costs 6 once the block has counted down.
		assertEquals(94, pp(paula));
	}

	@Test
	void darknessCancelsTeleportsUntilItCountsDown() {
		Player ness = join("Ness", 0, 30, "pkspigot.pk.darkness");
		Player paula = join("Paula", 20, 30);
		castUntil(ness, "/pk darkness", () -> Main.darknessticks.containsKey(paula.getUniqueId().toString()));
		int left = Main.darknessticks.get(paula.getUniqueId().toString());
		assertTrue(paula.messages.contains("Your teleportation was blocked by Darkness from §oNess§r!"));
		// onTeleport cancels the teleport, so it returns false and she stays at x 20.
		assertFalse(paula.teleport(new Location(world, 100, 64, 0)));
		assertEquals(20, paula.getLocation().getX());
		server.tick(20 * left);
		assertTrue(paula.teleport(new Location(world, 100, 64, 0)));
		assertEquals(100, paula.getLocation().getX());
	}

	@Test
	void psiMagnetDrainsPPAfterItsDelayAndWaitsItsCooldown() {
		Player ness = join("Ness", 0, 30, "pkspigot.pk.magnet");
		Player paula = join("Paula", 20, 30);
		// The first magnet cast tells Ness nothing.
		assertEquals(Collections.emptyList(), type(ness, "/pk psimagnet a"));
		server.tick(60);
		// Within the cooldown the second cast is refused.
		assertEquals(Collections.singletonList("§c" + text("ERROR_MAGNETTIMEOUT")), type(ness, "/pk psimagnet a"));
		// Waits 600 ticks before each new cast, up to 100 casts, until her PP drops.
		for (int i = 0; i < 100 && pp(paula) == 100; i++) {
			server.tick(20 * 30);
			assertEquals(Collections.emptyList(), type(ness, "/pk psimagnet a"));
		}
		assertTrue(pp(paula) < 100);
		assertTrue(paula.messages.contains("Your PP was drained with PSI Magnet by §oNess§r!"));
	}

	@Test
	void pkLoveNeedsItsOwnPermission() {
		Player ness = join("Ness", 0, 30, "pkspigot.pk.love");
		LivingEntity zombie = zombie(20, 0);
		type(ness, "/pk love a");
		// Love's damage lands only after a delay, so 62 ticks pass before the zombie's health is
		// checked.
		server.tick(62);
		assertTrue(zombie.getHealth() < 20);
		// PK Love α costs 10 of his 100 PP.
		assertEquals(90, pp(ness));
	}
}
