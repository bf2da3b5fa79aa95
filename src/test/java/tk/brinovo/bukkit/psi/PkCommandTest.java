/*
 * Tests that each refusal of /pk sends one red message and takes no PP, that a cast inside the
 * cooldown is refused, and that a player online during a reload can still cast.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PkCommandTest extends ServerTest {
	@Test
	void refusalsSayWhyAndTakeNoPP() {
		// The console is not a Player.
		server.dispatchCommand(server.getConsoleSender(), "pk fire a");
		assertEquals(Collections.singletonList("§c" + text("ERROR_PLAYERONLY")), server.getConsoleSender().messages);

		Player ness = join("Ness", 0, 30, "pkspigot.pk.fire", "pkspigot.pk.starstorm");
		assertEquals(Collections.singletonList("§c" + text("ERROR_PKNOTFOUND")), type(ness, "/pk nothing"));
		// Starstorm has no β level.
		assertEquals(Collections.singletonList("§c" + text("ERROR_PKNOTFOUND")), type(ness, "/pk starstorm b"));
		assertEquals(Collections.singletonList("§c" + text("ERROR_PERMISSIONS")), type(ness, "/pk freeze a"));
		// Level 0 is below PK Fire α's minimum.
		Player novice = join("Novice", 0, 0, "pkspigot.pk.fire");
		assertEquals(Collections.singletonList("§c" + text("ERROR_NOTREALIZED")), type(novice, "/pk fire a"));
		// 5 PP is below the cost of the "r" PSI.
		Main.pp.put(ness.getUniqueId().toString(), 5);
		assertEquals(Collections.singletonList("§c" + text("ERROR_NOTENOUGHPP")), type(ness, "/pk r a"));
		assertEquals(5, pp(ness));
		assertEquals(100, pp(novice));

		Main.pp.put(ness.getUniqueId().toString(), 100);
		// "α" is accepted as the level, like "a", and costs 6.
		type(ness, "/pk r α");
		assertEquals(94, pp(ness));
		// Cast right after another PSI, before the cooldown ends.
		assertEquals(Collections.singletonList("§c" + text("ERROR_MAGNETTIMEOUT")), type(ness, "/pk fire b"));
		assertEquals(94, pp(ness));
		server.tick(60);
		// After 60 ticks, PK Fire β costs 12: 94 − 12 = 82.
		assertTrue(type(ness, "/pk fire b").contains("PP used: 12 - Your PP: 82"));
	}

	@Test
	void aPlayerOnlineAtAReloadCanCast() throws Exception {
		Player ness = join("Ness", 0, 30, "pkspigot.pk.fire");
		// Enables the plug-in again with Ness online. onEnable gives him startpp, because onJoin
		// does not fire for him.
		server.loadPlugin();
		assertTrue(type(ness, "/pk fire a").contains("PP used: 6 - Your PP: 94"));
	}
}
