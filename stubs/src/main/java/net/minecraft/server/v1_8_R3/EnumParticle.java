// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
	REDSTONE
}
