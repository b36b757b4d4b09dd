// Stand-in for the Bukkit server API.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints '[name] message' to the log.
	 */
	public void sendMessage(String message) {
		Server.print("[" + name + "] " + message);
	}
}
