// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server's console as the sender of a command: what it is told is kept and printed. */
public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<String>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("CONSOLE <- " + message.replaceAll("\u00a7.", ""));
	}
}
