// Stand-in for the ProtocolLib API.
package com.comphenix.protocol.events;

public enum ConnectionSide {
	/**
	 * Only SERVER_SIDE; ProtocolLib also has CLIENT_SIDE and BOTH.
	 */
	SERVER_SIDE
}
