/*
 * Manages config.yml and saves.yml in the plugin data folder; saves.yml holds the disco entries
 * that other classes read through getSystemConfig. setup must run once before use. It resets
 * config.yml when its version differs from EnderDisco.config_version, then loads saves.yml and
 * resets it when its version is not SYSTEM_VERSION.
 */
package me.elnotec.enderdisco;

import java.io.File;
import java.io.IOException;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {
	private static SettingsManager instance = new SettingsManager();
	private static Plugin plugin;
	private FileConfiguration system;
	private File saves;
	private static final int SYSTEM_VERSION = 0;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(Plugin plugin) {
		SettingsManager.plugin = plugin;
		if (plugin.getConfig().getInt("version") == EnderDisco.config_version) {
			EnderDisco.config_todate = true;
		} else {
			File config = new File(plugin.getDataFolder(), "config.yml");
			// Deleting the file lets saveDefaultConfig below write it again, since that call
			// writes only when no file exists.
			config.delete();
		}

		plugin.getConfig().options().copyDefaults(true);
		plugin.saveDefaultConfig();

		saves = new File(plugin.getDataFolder(), "saves.yml");
		try {
			if (!saves.exists()) {
				saves.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		reloadSystem();
		saveSystemConfig();
	}

	public FileConfiguration getSystemConfig() {
		return this.system;
	}

	public void reloadSystem() {
		this.system = YamlConfiguration.loadConfiguration(this.saves);
		// A missing version reads as 0. After the delete, the reload sees an empty file whose
		// default version matches, so the recursion stops after one step.
		if (system.getInt("version", 0) != SYSTEM_VERSION) {
			EnderDisco.$("Deleting outdated config file. " + saves.getName());
			saves.delete();
			reloadSystem();
		}
		system.set("version", SYSTEM_VERSION);
		saveSystemConfig();
	}

	public void saveSystemConfig() {
		try {
			system.save(this.saves);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static World getGameWorld(int game) {
		// Returns null when the entry has no world name; otherwise returns the server's world with
		// that name.
		if (getInstance().getSystemConfig().getString("enderdisco.disco." + game + ".world") == null) {
			return null;
		}
		return plugin.getServer().getWorld(getInstance().getSystemConfig().getString("enderdisco.disco." + game + ".world"));
	}

	public void set(String path, Object value) {
		plugin.getConfig().set(path, value);
	}

	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}

}
