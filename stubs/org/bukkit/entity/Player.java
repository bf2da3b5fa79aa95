// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends LivingEntity implements CommandSender {
	/** What the player was told, in order; each is printed as it comes. */
	public final List<String> messages = new ArrayList<String>();
	/** Single permissions, as a permissions plug-in would give them; an op has every one. */
	public final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private int level, foodLevel = 20;
	private float saturation = 5;

	public Player(Location location, String name) {
		super(location, name, 20);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(getName() + " <- " + message.replaceAll("\u00a7.", ""));
	}

	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	/** Moves the player unless a listener cancels the PlayerTeleportEvent. */
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
		getWorld().getServer().getPluginManager().callEvent(event);
		if (event.isCancelled())
			return false;
		location = to.clone();
		return true;
	}
}
