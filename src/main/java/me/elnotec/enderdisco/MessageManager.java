/*
 * Holds one prefix string per message type, filled by setup, and uses them to build server log
 * lines and player chat lines. setup must run first, or a prefix lookup returns null and the text
 * starts with "null".
 */
package me.elnotec.enderdisco;

import java.util.HashMap;
import java.util.logging.Logger;

import me.elnotec.enderdisco.util.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MessageManager {

	public static MessageManager instance = new MessageManager();
	private static HashMap<PrefixType, String> prefix = new HashMap<PrefixType, String>();

	public static MessageManager getInstance() {
		return instance;
	}

	public void setup() {
		prefix.put(PrefixType.MAIN, MessageUtil.replaceColors("&2[ED]"));
		prefix.put(PrefixType.INFO, MessageUtil.replaceColors("&f"));
		prefix.put(PrefixType.WARNING, MessageUtil.replaceColors("&c"));
		prefix.put(PrefixType.ERROR, MessageUtil.replaceColors("&4"));
	}

	public static void logMessage(PrefixType type, String msg) {
		Logger logger = Bukkit.getServer().getLogger();
		switch (type) {
		case INFO:
			logger.info(prefix.get(type) + msg);
			break;
		case WARNING:
			logger.warning(prefix.get(type) + msg);
			break;
		case ERROR:
			logger.severe(prefix.get(type) + msg);
			break;
		// MAIN has no log level here, so a MAIN message is dropped without being logged.
		default:
			break;
		}
	}

	public static void sendMessage(PrefixType type, String msg, Player player) {
		// A WARNING message becomes the MAIN prefix, a space, the WARNING prefix, then the text.
		player.sendMessage(prefix.get(PrefixType.MAIN) + " " + prefix.get(type) + msg);
	}

	public enum PrefixType {
		MAIN, INFO, WARNING, ERROR
	}

}
