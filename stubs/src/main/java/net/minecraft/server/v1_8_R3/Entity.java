// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public abstract class Entity {
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	protected UUID uniqueID = UUID.randomUUID();
	private String customName = "";
	private boolean customNameVisible;
	private CraftEntity bukkitEntity;

	public Entity(World world) {
		this.world = world;
	}

	public UUID getUniqueID() {
		return uniqueID;
	}

	/**
	 * Only the five fields are set here. The server's setLocation also updates the entity's
	 * bounding box.
	 */
	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public boolean getCustomNameVisible() {
		return customNameVisible;
	}

	public CraftEntity getBukkitEntity() {
		if (bukkitEntity == null)
			bukkitEntity = CraftEntity.of(this);
		return bukkitEntity;
	}

	/** One server tick. */
	public void tick() {
	}
}
