// Stand-in for WorldGuard/WorldEdit: only the members that PKSpigot, its start and its tests call.
package com.sk89q.worldguard.protection.flags;

public class DefaultFlag {
	public static final StateFlag PVP = new StateFlag("pvp");
}
