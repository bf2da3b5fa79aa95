/*
 * Tests that changes made to config.yml and lang_en.yml after the first start take effect at the
 * next start. The next cast of PK Fire then costs the edited PP and uses the edited message.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void pkFireAtAZombieCostsTheConfiguredPPAndHurtsIt() throws Exception {
		// the server owner changes the files that the first start wrote, and starts again
		edit("config.yml", "pk_fire:\n    a: {pp: 6,", "pk_fire:\n    a: {pp: 13,");
		edit("lang_en.yml", "PP_CONSUMED: PP used", "PP_CONSUMED: PP spent");
		// Starts a new server on the same plugins folder. The edited files are kept, because
		// saveDefaultConfig and saveResource with false leave existing files alone.
		start();
		// Level 1 reaches PK Fire α.
		Player ness = join("Ness", 0, 1, "pkspigot.pk.fire");
		LivingEntity zombie = zombie(20, 0);
		int before = pp(ness);

		// 13 PP comes from the edited config and "PP spent" from the edited language file.
		assertTrue(type(ness, "/pk fire a").contains("PP spent: 13 - Your PP: " + (before - 13)));
		assertEquals(before - 13, pp(ness));
		assertTrue(zombie.getHealth() < 20);
		assertTrue(zombie.getFireTicks() > 0);
	}

	private void edit(String file, String from, String to) throws Exception {
		Path path = new File(plugins, "PKSpigot/" + file).toPath();
		String old = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		// Fails if the text to replace is missing, so an edit can't go unnoticed.
		assertTrue(old.contains(from));
		Files.write(path, old.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}
}
