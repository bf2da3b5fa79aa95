// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Entity {
	Location location;
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();

	/** Puts a new entity into the world of the location. */
	public Entity(Location location, String name) {
		this.location = location.clone();
		this.name = name;
		location.getWorld().getEntities().add(this);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A copy: callers may change it. */
	public Location getLocation() {
		return location.clone();
	}

	/** The other entities of the world inside the box of these half-sizes around this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : new ArrayList<Entity>(getWorld().getEntities())) {
			if (e != this && Math.abs(e.location.getX() - location.getX()) <= x
				&& Math.abs(e.location.getY() - location.getY()) <= y && Math.abs(e.location.getZ() - location.getZ()) <= z)
				near.add(e);
		}
		return near;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/** Nothing falls or flies in the stand-in world: every entity stands on the ground. */
	public boolean isOnGround() {
		return true;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public void removeMetadata(String key, Plugin owner) {
		metadata.remove(key);
	}
}
