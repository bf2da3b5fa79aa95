// Stand-in for WorldGuard/WorldEdit: only the members that PKSpigot, its start and its tests call.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

/** The regions of one world. */
public class RegionManager {
	private final List<ProtectedCuboidRegion> regions = new ArrayList<ProtectedCuboidRegion>();

	public void addRegion(ProtectedCuboidRegion region) {
		regions.add(region);
	}

	public ApplicableRegionSet getApplicableRegions(Vector point) {
		List<ProtectedCuboidRegion> holding = new ArrayList<ProtectedCuboidRegion>();
		for (ProtectedCuboidRegion region : regions)
			if (region.contains(point))
				holding.add(region);
		return new ApplicableRegionSet(holding);
	}
}
