// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/** One flat world: stone below y 64, air above, and the blocks that were changed. */
public class CraftWorld implements World {
	private final net.minecraft.server.v1_8_R3.World world;
	private final Map<List<Integer>, Material> changed = new HashMap<List<Integer>, Material>();

	public CraftWorld(net.minecraft.server.v1_8_R3.World world) {
		this.world = world;
	}

	public WorldServer getHandle() {
		return (WorldServer) world;
	}

	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<Entity>();
		for (net.minecraft.server.v1_8_R3.Entity entity : world.entityList)
			entities.add(entity.getBukkitEntity());
		return entities;
	}

	public Item dropItem(Location location, ItemStack item) {
		EntityItem entity = new EntityItem(world, item);
		entity.setLocation(location.getX(), location.getY(), location.getZ(), 0, 0);
		world.addEntity(entity, CreatureSpawnEvent.SpawnReason.DEFAULT);
		return (Item) entity.getBukkitEntity();
	}

	public Block getBlockAt(final int x, final int y, final int z) {
		final List<Integer> key = Arrays.asList(x, y, z);
		return new Block() {
			public Material getType() {
				Material type = changed.get(key);
				return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
			}

			public void setType(Material type) {
				changed.put(key, type);
			}

			public Collection<ItemStack> getDrops() {
				List<ItemStack> drops = new ArrayList<ItemStack>();
				// Drops the block's own type; in real Bukkit stone drops cobblestone, for example.
				if (getType() != Material.AIR)
					drops.add(new ItemStack(getType()));
				return drops;
			}

			public Location getLocation() {
				return new Location(CraftWorld.this, x, y, z, 0, 0);
			}
		};
	}
}
