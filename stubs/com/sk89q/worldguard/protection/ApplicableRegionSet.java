// Stand-in for WorldGuard/WorldEdit: only the members that PKSpigot, its start and its tests call.
package com.sk89q.worldguard.protection;

import java.util.List;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

/** The regions that hold one point. */
public class ApplicableRegionSet {
	private final List<ProtectedCuboidRegion> regions;

	public ApplicableRegionSet(List<ProtectedCuboidRegion> regions) {
		this.regions = regions;
	}

	/** DENY if any of the regions denies, else ALLOW if any allows, else null: no region sets it. */
	public StateFlag.State getFlag(StateFlag flag) {
		StateFlag.State state = null;
		for (ProtectedCuboidRegion region : regions) {
			if (region.getFlag(flag) == StateFlag.State.DENY)
				return StateFlag.State.DENY;
			if (region.getFlag(flag) != null)
				state = region.getFlag(flag);
		}
		return state;
	}
}
