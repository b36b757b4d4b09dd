/*
 * Plugin entry point. onEnable stores the logger, then startUp sets the static instance, loads
 * settings and message prefixes, and registers the command and listener. It then loads the discos
 * and adds a packet filter. The static logger and instance are read by $, getPFile and the disco
 * tasks, so both are set before DiscoPlays setup runs.
 */
package me.elnotec.enderdisco;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ConnectionSide;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderDisco extends JavaPlugin {
	public static Logger logger;
	private static File datafolder;
	public static boolean config_todate = false;
	public static int config_version = 2;
	EnderDisco plugin = this;
	public static EnderDisco instance;


	public void onEnable() {

		// Set before startUp because $ and the log calls made during startup read this static
		// field.
		logger = plugin.getLogger();
		startUp();

	}

	public void onDisable() {
		logger.info("EnderDisco 1.0 is Disabled.");
	}

	public void startUp() {
		// Must come before DiscoPlays setup, whose repeating disco tasks are scheduled against
		// this instance.
		instance = this;
		datafolder = plugin.getDataFolder();
		SettingsManager.getInstance().setup(plugin);
		MessageManager.getInstance().setup();
		setCommands();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new EnderPortalListener(), plugin);
		logger.info("EnderDisco is Sucessfully enabled!");
		DiscoPlays.getInstance().setup(plugin);

		// Watches only outgoing packets of id 61 and cancels those whose first integer field
		// equals 1018; all others pass through unchanged.
		ProtocolLibrary.getProtocolManager().addPacketListener(
		        new PacketAdapter(this,
		                          ConnectionSide.SERVER_SIDE,
		                          new Integer[] { 61 }) {
		            @Override
		            public void onPacketSending(PacketEvent event) {
		                int effectId = event.getPacket().getIntegers().read(0);

		                // Cancel world event 1018
		                if (effectId == 1018) {
		                    event.setCancelled(true);
		                }
		            }
		        });
	}

	public void setCommands() {
		getCommand("enderdisco").setExecutor(new CommandHandler(plugin));
	}

	public static File getPluginDataFolder() {
		return datafolder;
	}

	public static void $(String msg) {
		logger.log(Level.INFO, msg);
	}

	public static void $(Level l, String msg) {
		logger.log(l, msg);
	}

	public static Logger getPluginLogger() {
		return logger;
	}

	public static File getPFile() {
		return EnderDisco.instance.getFile();
	}
}
