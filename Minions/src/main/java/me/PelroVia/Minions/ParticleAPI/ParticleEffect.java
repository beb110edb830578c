/*
 * Sends one server particle type to the players passed in, so only they see it. Each display call
 * builds a single world-particles packet from the centre, the spread offsets, the speed and the
 * count. It then sends that same packet on each listed player's connection.
 */
package me.PelroVia.Minions.ParticleAPI;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Particles shown only to the given players, through the server's particle packet.
 */
public enum ParticleEffect {

	REDSTONE(EnumParticle.REDSTONE);

	private EnumParticle particle;

	ParticleEffect(EnumParticle particle) {
		this.particle = particle;
	}

	/**
	 * With no players passed, the packet is built but sent to no one.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, false, (float) center.getX(), (float) center.getY(), (float) center.getZ(), offsetX, offsetY, offsetZ, speed, amount);
		for (Player p : players)
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
