// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;

/** A world of air with entities in it; sounds, lightning and explosions are only shown, not simulated. */
public class World {
	private final Server server;
	private final List<Entity> entities = new ArrayList<Entity>();
	private boolean pvp = true;

	public World(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	/** The live list of entities in this world. */
	public List<Entity> getEntities() {
		return entities;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		switch (type) {
		case FIREWORK:
			return new Firework(location);
		case ZOMBIE:
			return new LivingEntity(location, "Zombie", 20);
		default:
			return new Entity(location, type.name().charAt(0) + type.name().substring(1).toLowerCase());
		}
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public void strikeLightningEffect(Location location) {
	}

	public boolean createExplosion(Location location, float power) {
		return false;
	}
}
