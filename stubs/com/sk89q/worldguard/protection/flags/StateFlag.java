// Stand-in for WorldGuard/WorldEdit: only the members that PKSpigot, its start and its tests call.
package com.sk89q.worldguard.protection.flags;

public class StateFlag {
	public enum State {
		ALLOW, DENY
	}

	private final String name;

	public StateFlag(String name) {
		this.name = name;
	}
}
