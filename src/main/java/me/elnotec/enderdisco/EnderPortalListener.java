package me.elnotec.enderdisco;

import org.bukkit.entity.EnderDragon;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCreatePortalEvent;

public class EnderPortalListener implements Listener {
	/**
	 * The dragons of the discos die over and over, so the end portal they would leave is dropped.
	 */
	@EventHandler
	public void onPortalCreate(EntityCreatePortalEvent event) {
		// Only dragons; portals made by other entities still appear.
		if (event.getEntity() instanceof EnderDragon) {
			event.setCancelled(true);
		}
	}
}
