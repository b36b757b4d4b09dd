/*
 * Contract each subcommand implements; CommandHandler calls onCommand and help.
 */
package me.elnotec.enderdisco.util;

import org.bukkit.entity.Player;

public interface SaCommand {
	public boolean onCommand(Player player, String[] args);

	public String help(Player p);

	public String permission();
}
