package me.PelroVia.Minions.CustomEntities;

import net.minecraft.server.v1_8_R3.EntityZombie;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;

/**
 * A zombie that stands at the given location and shows its name above it.
 */
public class Minion extends EntityZombie {

	public Minion(World world, Location loc, String name) {
		super(world);
		setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		setCustomName(name);
		setCustomNameVisible(true);
	}
}
