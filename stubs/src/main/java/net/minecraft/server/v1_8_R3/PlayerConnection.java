// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	/** What was sent to the player and not yet read by the console. */
	public final List<Packet> sent = new ArrayList<Packet>();

	public void sendPacket(Packet packet) {
		sent.add(packet);
	}
}
