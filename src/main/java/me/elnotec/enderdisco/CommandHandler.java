/*
 * Routes the plug-in's command to a subcommand chosen by its first argument and passes that
 * subcommand the remaining words. Only players may use it. A missing or unknown first word sends
 * the player each subcommand's help line instead.
 */
package me.elnotec.enderdisco;

import java.util.Arrays;
import java.util.LinkedHashMap;

import me.elnotec.enderdisco.commands.CommandCreate;
import me.elnotec.enderdisco.commands.CommandPlay;
import me.elnotec.enderdisco.commands.CommandRemove;
import me.elnotec.enderdisco.util.SaCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
	/**
	 * Insertion order fixes the order of the help lines: create, remove, play.
	 */
	private LinkedHashMap<String, SaCommand> commands = new LinkedHashMap<String, SaCommand>();

	public CommandHandler(EnderDisco plugin) {
		commands.put("create", new CommandCreate());
		commands.put("remove", new CommandRemove());
		commands.put("play", new CommandPlay());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			MessageManager.logMessage(MessageManager.PrefixType.WARNING, "Only players can use EnderDisco commands.");
			return true;
		}
		Player player = (Player) sender;
		SaCommand command = args.length == 0 ? null : commands.get(args[0]);
		if (command == null) {
			for (SaCommand c : commands.values()) {
				MessageManager.sendMessage(MessageManager.PrefixType.INFO, c.help(player), player);
			}
			return true;
		}
		// For "/enderdisco remove 1" the subcommand gets ["1"]; if only its name was typed, it
		// gets an empty array.
		return command.onCommand(player, Arrays.copyOfRange(args, 1, args.length));
	}
}
