package tk.brinovo.bukkit.psi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server with PKSpigot loaded from plugin.yml, as the host loads it. */
abstract class ServerTest {
	/**
	 * JUnit gives each test a new empty folder, so the files the plug-in writes on its first start
	 * never carry over to another test.
	 */
	@TempDir
	File plugins;
	Server server;
	World world;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		world = server.getWorlds().get(0);
		server.loadPlugin();
	}

	/** A player at (x, 64, 0) looking along +X, so that PSI land about 20 blocks further on. */
	Player join(String name, double x, int level, String... permissions) {
		// A yaw of -90 faces +X, the way the PSI are aimed.
		Player p = server.join(name, new Location(world, x, 64, 0, -90, 0));
		p.setLevel(level);
		p.permissions.addAll(Arrays.asList(permissions));
		return p;
	}

	LivingEntity zombie(double x, double z) {
		return (LivingEntity) world.spawnEntity(new Location(world, x, 64, z), EntityType.ZOMBIE);
	}

	/** What the player is told in answer to a command line. */
	List<String> type(Player p, String line) {
		// Cleared first, so the answer holds only what this line brought.
		p.messages.clear();
		server.dispatchCommand(p, line);
		return new ArrayList<String>(p.messages);
	}

	/** Casts again, a cooldown apart and with PP enough, until what the PSI does by chance shows; 40 times at most. Gives the casts. Lines after it are typed at once after each cast. */
	int castUntil(Player caster, String line, BooleanSupplier shown, String... then) {
		int i = 0;
		for (; i < 40 && !shown.getAsBoolean(); i++) {
			// PP is refilled to 100 before every cast, so running short never ends the loop early.
			Main.pp.put(caster.getUniqueId().toString(), 100);
			type(caster, line);
			for (String next : then)
				type(caster, next);
			// Sixty ticks are three seconds, enough for the cooldown to pass.
			server.tick(60);
		}
		assertTrue(shown.getAsBoolean(), line);
		// This is 0 when shown already held before any cast.
		return i;
	}

	int pp(Player p) {
		return Main.pp.get(p.getUniqueId().toString());
	}

	/** A string of the language file in the plug-in's folder. */
	String text(String key) {
		// The file is read from disk on every call, so edits to it show at once.
		return YamlConfiguration.loadConfiguration(new File(plugins, "PKSpigot/lang_en.yml")).getString(key);
	}
}
