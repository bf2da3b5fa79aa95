// Stand-in for WorldGuard/WorldEdit: only the members that PKSpigot, its start and its tests call.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.flags.StateFlag;

/** A box of blocks, its corners included, with the states of its flags. */
public class ProtectedCuboidRegion {
	private final String id;
	private final Vector min, max;
	private final Map<StateFlag, StateFlag.State> flags = new HashMap<StateFlag, StateFlag.State>();

	public ProtectedCuboidRegion(String id, Vector corner, Vector other) {
		this.id = id;
		min = new Vector(Math.min(corner.getX(), other.getX()), Math.min(corner.getY(), other.getY()), Math.min(corner.getZ(), other.getZ()));
		max = new Vector(Math.max(corner.getX(), other.getX()), Math.max(corner.getY(), other.getY()), Math.max(corner.getZ(), other.getZ()));
	}

	public void setFlag(StateFlag flag, StateFlag.State state) {
		flags.put(flag, state);
	}

	public StateFlag.State getFlag(StateFlag flag) {
		return flags.get(flag);
	}

	public boolean contains(Vector p) {
		return Math.floor(p.getX()) >= min.getX() && Math.floor(p.getX()) <= max.getX() && Math.floor(p.getY()) >= min.getY()
			&& Math.floor(p.getY()) <= max.getY() && Math.floor(p.getZ()) >= min.getZ() && Math.floor(p.getZ()) <= max.getZ();
	}
}
