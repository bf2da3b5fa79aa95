/*
 * Tests that PK Fire spares a player where PVP is denied, whether a WorldGuard region denies it or
 * the world has PVP off, while a zombie beside her is still hit. The test with WorldGuard also
 * checks a player outside the region, and a caster inside it aiming at someone outside.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

class PvpTest extends ServerTest {
	Player ness, paula;

	/** Ness casts PK Fire at Paula, 20 blocks ahead, with a zombie beside her: the zombie is hit, Paula is not. */
	private void fireSparesPaulaButHitsTheZombie() {
		ness = join("Ness", 0, 30, "pkspigot.pk.fire");
		paula = join("Paula", 20, 30);
		LivingEntity zombie = zombie(21, 0);
		type(ness, "/pk fire a");
		assertEquals(20, paula.getHealth());
		assertTrue(zombie.getHealth() < 20);
	}

	@Test
	void noPlayerIsHitInOrFromARegionThatDeniesPvp() throws Exception {
		// Builds its own server and enables WorldGuard before loadPlugin, in the same order as
		// Console.
		server = new Server(plugins);
		world = server.getWorlds().get(0);
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		server.enablePlugin(worldGuard, "WorldGuard");
		server.loadPlugin();
		// The box spans x 15–25, y 60–70 and z −5–5, so Paula at x 20 is inside it.
		ProtectedCuboidRegion region = new ProtectedCuboidRegion("safe", new Vector(15, 60, -5), new Vector(25, 70, 5));
		region.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
		worldGuard.getRegionManager(world).addRegion(region);
		fireSparesPaulaButHitsTheZombie();

		// At x 13 she is outside the box, so the next PK Fire hurts her.
		paula.teleport(new Location(world, 13, 64, 0));
		// Waits for the cooldown to pass.
		server.tick(60);
		type(ness, "/pk fire a");
		double outside = paula.getHealth();
		assertTrue(outside < 20);

		// Now Ness stands inside the box and Paula, at x 40, is outside it. Her health must not
		// change.
		ness.teleport(new Location(world, 20, 64, 0, -90, 0));
		paula.teleport(new Location(world, 40, 64, 0));
		server.tick(60);
		type(ness, "/pk fire a");
		assertEquals(outside, paula.getHealth());
	}

	@Test
	void withoutWorldGuardTheWorldsPvpSettingCounts() {
		// No WorldGuard was enabled here, so the world's own PVP setting decides.
		assertFalse(Main.worldGuard);
		world.setPVP(false);
		fireSparesPaulaButHitsTheZombie();
	}
}
