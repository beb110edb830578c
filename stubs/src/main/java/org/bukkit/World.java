// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	List<Entity> getEntities();

	Item dropItem(Location location, ItemStack item);

	Block getBlockAt(int x, int y, int z);
}
