// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

public abstract class World {
	public final List<Entity> entityList = new ArrayList<Entity>();
	private final CraftWorld world = new CraftWorld(this);

	/**
	 * Ignores reason and fires no spawn event, unlike CraftBukkit.
	 */
	public boolean addEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
		entity.world = this;
		return entityList.add(entity);
	}

	public void removeEntity(Entity entity) {
		entityList.remove(entity);
	}

	public CraftWorld getWorld() {
		return world;
	}
}
