// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
