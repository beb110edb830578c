// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public interface Block {
	Collection<ItemStack> getDrops();

	void setType(Material type);

	Material getType();

	Location getLocation();
}
