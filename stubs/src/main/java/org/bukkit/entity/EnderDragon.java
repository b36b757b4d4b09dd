// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityCreatePortalEvent;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

public class EnderDragon {
	private final Location location;

	public EnderDragon(Location location) {
		this.location = location;
	}

	private void print(String what) {
		Server.print(location.getWorld().getName() + ": " + what + " at " + location);
	}

	public void playEffect(EntityEffect effect) {
		print("EnderDragon plays " + effect);
	}

	/** At 0 the dragon dies: its death sound is world event 1018, then it leaves an end portal. */
	public void setHealth(double health) {
		// Positive health is ignored and negative health counts as death; Bukkit sets the first
		// and throws on the second.
		if (health > 0) {
			return;
		}
		print("EnderDragon died");
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			ProtocolLibrary.getProtocolManager().sendServerPacket(player, new PacketContainer(61, 1018,
					location.getBlockX(), location.getBlockY(), location.getBlockZ(), 0));
		}
		EntityCreatePortalEvent event = new EntityCreatePortalEvent(this);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			print("end portal created");
		}
	}
}
