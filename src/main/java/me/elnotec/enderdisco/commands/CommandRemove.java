package me.elnotec.enderdisco.commands;

import me.elnotec.enderdisco.DiscoPart;
import me.elnotec.enderdisco.DiscoPlays;
import me.elnotec.enderdisco.MessageManager;
import me.elnotec.enderdisco.SettingsManager;
import me.elnotec.enderdisco.util.SaCommand;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandRemove implements SaCommand {
	public boolean onCommand(Player player, String[] args) {
		if (player.hasPermission(permission()) || player.isOp()) {
			if (args.length < 1) {
				MessageManager.sendMessage(MessageManager.PrefixType.WARNING, "Not enough arguments.", player);
				return true;
			}

			
			FileConfiguration config = SettingsManager.getInstance().getSystemConfig();
			// A non-numeric id reads as 0, which no disco has.
			int discop;
			try{discop = Integer.parseInt(args[0]);}catch(NumberFormatException e){discop = 0;}
			DiscoPart disco = DiscoPlays.getInstance().getDisco(discop);
			if(disco==null){MessageManager.sendMessage(MessageManager.PrefixType.ERROR, "Error the EnderDisco with this does not exist.", player);return true;}
			// The entry is only disabled, not deleted, so LoadDisco skips it on the next load.
			config.set("enderdisco.disco."+discop+".enabled",false);
			// intno goes down so LoadDisco's count of enabled entries stays right.
			config.set("enderdisco.disco.intno",config.getInt("enderdisco.disco.intno")-1);
			DiscoPlays.getInstance().RemoveDisco(discop);
			SettingsManager.getInstance().saveSystemConfig();
			MessageManager.sendMessage(MessageManager.PrefixType.INFO, "EnderDisco removed.", player);
		} else {
			MessageManager.sendMessage(MessageManager.PrefixType.ERROR, "You have no permission to do this!", player);
		}
		return true;

	}

	public String help(Player p) {
		return "/enderdisco remove <id> - Removes your specified EnderDisco";

	}

	/**
	 * Uses the same permission as create.
	 */
	public String permission() {
		return "enderdisco.create";
	}

}
