// Stand-in for the ProtocolLib API.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	public void removePacketListeners(Plugin plugin) {
		listeners.removeIf(listener -> listener.plugin == plugin);
	}

	/** The listeners for the packet's id see it first; the player gets it unless one cancels it. */
	public void sendServerPacket(Player receiver, PacketContainer packet) {
		PacketEvent event = new PacketEvent(packet);
		for (PacketAdapter listener : listeners) {
			if (listener.ids.contains(packet.getID())) {
				listener.onPacketSending(event);
			}
		}
		if (!event.isCancelled()) {
			// Delivery is only printed; ProtocolLib sends the packet to the client.
			Server.print(receiver.getName() + " received world event " + packet.getIntegers().read(0));
		}
	}
}
