/*
 * Handles the play subcommand. A player with enderdisco.play, or an operator, gets the dragon
 * death effect at their own position; anyone else gets an error message.
 */
package me.elnotec.enderdisco.commands;

import me.elnotec.enderdisco.MessageManager;
import me.elnotec.enderdisco.util.SaCommand;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;

public class CommandPlay implements SaCommand {
	public boolean onCommand(Player player, String[] args) {
		if (player.hasPermission(permission()) || player.isOp()) {
		  	Location loc = player.getLocation();
            World world = player.getWorld();
        	EnderDragon e = world.spawn(loc, EnderDragon.class);
        	e.playEffect(EntityEffect.DEATH);
        	// Setting health to 0 kills the dragon just spawned, so it does not stay in the world.
        	e.setHealth(0.0);
			MessageManager.sendMessage(MessageManager.PrefixType.INFO, "Playing EnderDisco Effect", player);
		} else {
			MessageManager.sendMessage(MessageManager.PrefixType.ERROR, "You have no permission to do this!", player);
		}
		// Returns true on every path, including when permission is denied.
		return true;
	}

	public String help(Player p) {
		return "/enderdisco play - Plays the enderdisco effect at your location";

	}

	public String permission() {
		return "enderdisco.play";
	}

}
