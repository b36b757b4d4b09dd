// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

public class EntityCreatePortalEvent {
	private final Object entity;
	private boolean cancelled;

	public EntityCreatePortalEvent(Object entity) {
		this.entity = entity;
	}

	/**
	 * Typed Object here; Bukkit's returns a LivingEntity.
	 */
	public Object getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
