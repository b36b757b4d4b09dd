// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.comphenix.protocol.ProtocolLibrary;

/** One world, one player Steve (not op, at 0 64 0) and the plug-in that plugin.yml names. */
public class Server {
	/** What this stand-in prints, for the tests. */
	public static final List<String> lines = new ArrayList<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private final World world = new World("world");
	private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
	private final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File folder;
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
		logger.setUseParentHandlers(false);
		logger.addHandler(new StreamHandler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}
		});
	}

	public static void print(String line) {
		System.out.println(line);
		lines.add(line);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Always a one-element list of Steve; Bukkit gives the players actually online, which may be
	 * none.
	 */
	public List<Player> getOnlinePlayers() {
		return List.of(player);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Loads and enables the plug-in at once; Bukkit calls onLoad between those steps, which this
	 * never does.
	 */
	public void start() throws ReflectiveOperationException {
		plugin = JavaPlugin.load(this, new File(folder, "plugins"));
		plugin.onEnable();
	}

	/** Disabling cancels the plug-in's tasks and drops its listeners. */
	public void stop() {
		plugin.onDisable();
		scheduler.cancelTasks(plugin);
		pluginManager.disablePlugin(plugin);
		ProtocolLibrary.getProtocolManager().removePacketListeners(plugin);
	}

	/**
	 * The scheduler moves only when this is called; in Bukkit the server ticks it itself, twenty
	 * times a second.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			logger.severe("Unhandled exception executing command '" + line + "': " + e);
		}
	}

	/** A typed line: Steve's /command, op, deop, tp X Y Z, stop (gives false), else a console command. */
	public boolean console(String line) {
		String[] words = line.trim().split(" +");
		if (line.startsWith("/")) {
			dispatch(player, line.substring(1));
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			player.setOp(words[0].equals("op"));
		} else if (words[0].equals("tp")) {
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else if (words[0].equals("stop")) {
			return false;
		} else {
			dispatch(console, line);
		}
		return true;
	}

	/** The console start: 20 ticks a second, typed lines run between ticks. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"));
		BlockingQueue<String> typed = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(typed::add);
			typed.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		server.start();
		while (true) {
			for (String line = typed.poll(); line != null; line = typed.poll()) {
				if (!server.console(line)) {
					server.stop();
					return;
				}
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}
}
