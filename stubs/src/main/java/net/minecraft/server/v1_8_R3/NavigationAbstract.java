// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

/** Walks its entity in a straight line to the target, speed times a quarter block each tick. */
public abstract class NavigationAbstract {
	private final Entity entity;
	private double x, y, z, speed;
	private boolean moving;

	public NavigationAbstract(Entity entity) {
		this.entity = entity;
	}

	public boolean a(double x, double y, double z, double speed) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		moving = true;
		return true;
	}

	public void tick() {
		if (!moving)
			return;
		double dx = x - entity.locX, dy = y - entity.locY, dz = z - entity.locZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = speed / 4;
		if (distance <= step) {
			moving = false;
			entity.setLocation(x, y, z, entity.yaw, entity.pitch);
		} else {
			entity.setLocation(entity.locX + dx / distance * step, entity.locY + dy / distance * step, entity.locZ + dz / distance * step, entity.yaw, entity.pitch);
		}
	}
}
