package me.PelroVia.Minions.CustomEntities;

import net.minecraft.server.v1_8_R3.EntityInsentient;
import net.minecraft.server.v1_8_R3.PathfinderGoal;

import org.bukkit.Location;

/**
 * Walks the entity to the location once: the goal runs while the entity is away from it, and
 * when it starts it sends the entity's navigation there.
 */
public class PGWalkToLoc extends PathfinderGoal {

	private EntityInsentient entity;
	private Location loc;
	private boolean arrived = false;

	public PGWalkToLoc(EntityInsentient entity, Location loc) {
		this.entity = entity;
		this.loc = loc;
	}

	// An arrived goal stays done, so it does not pull the entity back from a later walk.
	@Override
	public boolean a() {
		double dx = entity.locX - loc.getX(), dy = entity.locY - loc.getY(), dz = entity.locZ - loc.getZ();
		return !arrived && dx * dx + dy * dy + dz * dz > 0.01;
	}

	@Override
	public void c() {
		entity.getNavigation().a(loc.getX(), loc.getY(), loc.getZ(), 1.0);
	}

	@Override
	public void d() {
		arrived = true;
	}
}
