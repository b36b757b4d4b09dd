// Stand-in for the ProtocolLib API.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Listens on packets going out to the players (the only side here) with the given ids. */
public abstract class PacketAdapter {
	public final Plugin plugin;
	public final List<Integer> ids;

	public PacketAdapter(Plugin plugin, ConnectionSide side, Integer... ids) {
		this.plugin = plugin;
		this.ids = Arrays.asList(ids);
	}

	public void onPacketSending(PacketEvent event) {
	}
}
