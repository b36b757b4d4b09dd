/*
 * End-to-end tests of the plug-in against a simulated server. Each test starts a fresh server in a
 * temporary folder, types console and player lines, and advances ticks. It then counts printed log
 * lines and reads the YAML files the plug-in wrote. Server.lines is static, so the stop() helper
 * clears it; a test that calls stop() and start() itself sees only the lines printed after its
 * restart.
 */
package me.elnotec.enderdisco;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import me.elnotec.enderdisco.util.MessageUtil;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

class EnderDiscoTest {
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(new File(folder, "server"));
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop();
		// Clearing the shared log after stopping keeps one test's lines out of the next test's
		// counts.
		Server.lines.clear();
	}

	void type(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
	}

	File file(String name) {
		return new File(folder, "server/plugins/EnderDisco/" + name);
	}

	FileConfiguration load(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	int printed(String line) {
		return Collections.frequency(Server.lines, line);
	}

	/**
	 * Exact line Steve receives: his name tag, the '§2[ED] ' prefix, then '§' and the colour code
	 * before the message, e.g. told("f", "EnderDisco removed.").
	 */
	int told(String colour, String message) {
		return printed("[Steve] \u00A72[ED] \u00A7" + colour + message);
	}

	@Test
	void startsWithFreshOrOutdatedFilesAndStops() throws Exception {
		assertEquals(2, load("config.yml").getInt("version"));
		assertTrue(load("saves.yml").isSet("version"));
		stop();
		Files.writeString(file("config.yml").toPath(), "version: 1");
		Files.writeString(file("saves.yml").toPath(), "version: 1\nenderdisco: {disco: {'1': {x: 0}}}");
		start();
		assertEquals(2, load("config.yml").getInt("version"));
		// getInt falls back to 1 only when the key is missing, so 0 means the plug-in wrote the
		// version as 0.
		assertEquals(0, load("saves.yml").getInt("version", 1));
		assertFalse(load("saves.yml").isSet("enderdisco"));
		assertEquals(1, printed("[INFO] EnderDisco is Sucessfully enabled!"));
		server.stop();
		assertEquals(1, printed("[INFO] EnderDisco 1.0 is Disabled."));
	}

	@Test
	void createSavesTheDiscoAtThePlayersBlock() {
		// The first create runs before op, so it is refused; 'create 7 8' gets the
		// too-many-arguments reply.
		type("/enderdisco create", "op", "tp 10.5 70 -4.5", "/enderdisco create", "/enderdisco create 7 8");
		assertEquals(1, told("4", "You have no permission to do this!"));
		assertEquals(1, told("f", "EnderDisco with id: 1 added to the game"));
		assertEquals(1, told("c", "Too mutch arguments."));
		FileConfiguration saves = load("saves.yml");
		assertEquals("world", saves.getString("enderdisco.disco.1.world"));
		// tp to z -4.5 gives block z floor(-4.5) = -5, not -4.
		assertEquals(-5, saves.getInt("enderdisco.disco.1.z"));
		assertTrue(saves.getBoolean("enderdisco.disco.1.enabled"));
	}

	@Test
	void removeDisablesAndStopsTheDiscoAndItsIdIsNotTakenAgain() {
		type("op", "/enderdisco create", "tp 10 70 -5", "/enderdisco create", "/enderdisco remove", "/enderdisco remove 9",
				"/enderdisco remove 1", "/enderdisco create");
		assertEquals(1, told("c", "Not enough arguments."));
		assertEquals(1, told("4", "Error the EnderDisco with this does not exist."));
		assertEquals(1, told("f", "EnderDisco removed."));
		// Ids 1 and 2 were used, so the next create gets 3 even though 1 was removed.
		assertEquals(1, told("f", "EnderDisco with id: 3 added to the game"));
		assertFalse(load("saves.yml").getBoolean("enderdisco.disco.1.enabled"));
		assertEquals(2, load("saves.yml").getInt("enderdisco.disco.intno"));
		server.tick(400);
		assertEquals(0, printed("world: EnderDragon died at 0, 64, 0"));
		// Discos 2 and 3 both sit at 10 70 -5, which gives four deaths in 400 ticks; removed disco
		// 1 at 0 64 0 never plays.
		assertEquals(4, printed("world: EnderDragon died at 10, 70, -5"));
	}

	@Test
	void playKillsADragonAtThePlayerWithNoDeathSoundAndNoPortal() {
		type("op", "/enderdisco play");
		assertEquals(1, told("f", "Playing EnderDisco Effect"));
		assertEquals(1, printed("world: EnderDragon plays DEATH at 0, 64, 0"));
		assertEquals(1, printed("world: EnderDragon died at 0, 64, 0"));
		// No world event 1018 and no portal: the plug-in blocks the dragon's death sound packet
		// and its end portal.
		assertEquals(0, printed("Steve received world event 1018"));
		assertEquals(0, printed("world: end portal created at 0, 64, 0"));
		// Another world event in the same packet 61 still reaches Steve, so only event 1018 is
		// dropped.
		ProtocolLibrary.getProtocolManager().sendServerPacket(server.getOnlinePlayers().get(0), new PacketContainer(61, 2001, 0, 0, 0, 0));
		assertEquals(1, printed("Steve received world event 2001"));
	}

	@Test
	void helpGoesToPlayersAndTheConsoleIsRefused() {
		// The line without a slash is a console command, so it gets the warning instead of help.
		type("/enderdisco", "/enderdisco foo", "enderdisco play");
		assertEquals(2, told("f", "/enderdisco remove <id> - Removes your specified EnderDisco"));
		assertEquals(2, told("f", "/enderdisco play - Plays the enderdisco effect at your location"));
		assertEquals(1, printed("[WARNING] \u00A7cOnly players can use EnderDisco commands."));
		// Only '&' before a lower-case code from 0-9, a-f, k-o or r is replaced; '&z' and '&A'
		// stay.
		assertEquals("\u00A7aa\u00A7lb\u00A7r&z&A", MessageUtil.replaceColors("&aa&lb&r&z&A"));
	}

	/**
	 * The test fails if it runs past ten seconds; running on its own thread means a hang cannot
	 * block the check.
	 */
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void discosReplayAndComeBackAfterARestart() throws Exception {
		type("op", "/enderdisco create", "tp 10 70 -5", "/enderdisco create", "/enderdisco remove 1", "/enderdisco create");
		server.tick(119);
		assertEquals(0, printed("world: EnderDragon died at 10, 70, -5"));
		// No death in the first 119 ticks, but by tick 320 the two discos at 10 70 -5 have killed
		// four dragons.
		server.tick(201);
		assertEquals(4, printed("world: EnderDragon died at 10, 70, -5"));
		stop();
		start();
		// Removed disco 1 is not loaded again after the restart; disco 3 is.
		assertEquals(0, printed("[INFO] Loading Disco: 1"));
		assertEquals(1, printed("[INFO] Loading Disco: 3"));
		server.tick(120);
		assertEquals(2, printed("world: EnderDragon died at 10, 70, -5"));
	}
}
