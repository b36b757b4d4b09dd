// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Far fewer methods than Bukkit's Plugin.
 */
public interface Plugin {
	public File getDataFolder();

	public FileConfiguration getConfig();

	public void saveDefaultConfig();

	public Server getServer();
}
