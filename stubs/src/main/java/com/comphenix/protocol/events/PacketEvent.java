// Stand-in for the ProtocolLib API.
package com.comphenix.protocol.events;

public class PacketEvent {
	private final PacketContainer packet;
	private boolean cancelled;

	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
	}

	public PacketContainer getPacket() {
		return packet;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
