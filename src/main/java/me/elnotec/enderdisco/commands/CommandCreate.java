package me.elnotec.enderdisco.commands;

import me.elnotec.enderdisco.DiscoPlays;
import me.elnotec.enderdisco.MessageManager;
import me.elnotec.enderdisco.SettingsManager;
import me.elnotec.enderdisco.util.SaCommand;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandCreate implements SaCommand {
	/**
	 * Uses the first id after intno that has no entry for the new disco, at the player's block
	 * position in the player's world.
	 */
	public boolean onCommand(Player player, String[] args) {
		if (player.hasPermission(permission()) || player.isOp()) {
			// Any extra argument is refused; the help text shows an id, but the id is always
			// picked here.
			if (args.length > 1) {
				MessageManager.sendMessage(MessageManager.PrefixType.WARNING, "Too mutch arguments.", player);
				return true;
			}
			
			
			FileConfiguration config = SettingsManager.getInstance().getSystemConfig();
			// intno is the count of enabled discos that LoadDisco reads; the new id steps past ids
			// that already have an entry, so a removed disco's id is not taken again.
			int no = config.getInt("enderdisco.disco.intno")+1;
			config.set("enderdisco.disco.intno", no);
			while (config.isSet("enderdisco.disco."+no)) no++;
			config.set("enderdisco.disco."+no+".world",player.getWorld().getName());
			config.set("enderdisco.disco."+no+".x",player.getLocation().getBlockX());
			config.set("enderdisco.disco."+no+".y",player.getLocation().getBlockY());
			config.set("enderdisco.disco."+no+".z",player.getLocation().getBlockZ());
			config.set("enderdisco.disco."+no+".enabled",true);
			// Saved before the disco is built, because DiscoPart reads its location back from this
			// config.
			SettingsManager.getInstance().saveSystemConfig();
			DiscoPlays.addDiscoPlay(no);	
			MessageManager.sendMessage(MessageManager.PrefixType.INFO, "EnderDisco with id: "+no+" added to the game", player);
		} else {
			MessageManager.sendMessage(MessageManager.PrefixType.ERROR, "You have no permission to do this!", player);
		}
		return true;

	}

	public String help(Player p) {
		return "/enderdisco create <id> - Makes an ender Disco.";

	}

	public String permission() {
		return "enderdisco.create";
	}

}
