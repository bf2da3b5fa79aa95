// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/** The blocks along the entity's line of sight, from its eyes up to the range. */
public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(LivingEntity entity, int range) {
		Location eye = entity.getEyeLocation();
		Vector d = entity.getLocation().getDirection();
		List<Block> along = new ArrayList<Block>();
		int lx = Integer.MIN_VALUE, ly = 0, lz = 0;
		for (int step = 0; step <= range * 20; step++) {
			double t = step / 20.0;
			int bx = (int) Math.floor(eye.getX() + d.getX() * t), by = (int) Math.floor(eye.getY() + d.getY() * t),
				bz = (int) Math.floor(eye.getZ() + d.getZ() * t);
			if (bx != lx || by != ly || bz != lz)
				along.add(eye.getWorld().getBlockAt(bx, by, bz));
			lx = bx;
			ly = by;
			lz = bz;
		}
		blocks = along.iterator();
	}

	@Override
	public boolean hasNext() {
		return blocks.hasNext();
	}

	@Override
	public Block next() {
		return blocks.next();
	}
}
