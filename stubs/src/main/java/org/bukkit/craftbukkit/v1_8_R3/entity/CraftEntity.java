// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EntityZombie;

import org.bukkit.World;
import org.bukkit.entity.Entity;

public abstract class CraftEntity implements Entity {
	protected final net.minecraft.server.v1_8_R3.Entity entity;

	protected CraftEntity(net.minecraft.server.v1_8_R3.Entity entity) {
		this.entity = entity;
	}

	/** The API's side of a server entity. */
	public static CraftEntity of(net.minecraft.server.v1_8_R3.Entity entity) {
		if (entity instanceof EntityPlayer)
			return new CraftPlayer((EntityPlayer) entity);
		if (entity instanceof EntityZombie)
			return new CraftZombie(entity);
		// Other kinds fail this cast; CraftBukkit maps many more types.
		return new CraftItem((EntityItem) entity);
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return entity;
	}

	public UUID getUniqueId() {
		return entity.getUniqueID();
	}

	public void remove() {
		// Immediate; CraftBukkit only marks the entity dead.
		entity.world.removeEntity(entity);
	}

	public World getWorld() {
		return entity.world.getWorld();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
