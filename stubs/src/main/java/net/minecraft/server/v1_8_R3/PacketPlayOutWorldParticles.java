// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {
	public final EnumParticle particle;
	public final float x, y, z;

	/**
	 * Real packet keeps all; this keeps particle, position.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
