// Stand-in for the ProtocolLib API.
package com.comphenix.protocol.events;

/** A packet by its legacy id, with its integer fields. */
public class PacketContainer {
	private final int id;
	private final int[] integers;

	public PacketContainer(int id, int... integers) {
		this.id = id;
		this.integers = integers;
	}

	public int getID() {
		return id;
	}

	public StructureModifier getIntegers() {
		return index -> integers[index];
	}

	public interface StructureModifier {
		int read(int index);
	}
}
