// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.entity.EnderDragon;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Only ender dragons live in this world. */
	public <T> T spawn(Location location, Class<T> type) {
		Server.print(name + ": EnderDragon spawned at " + location);
		return type.cast(new EnderDragon(location));
	}
}
