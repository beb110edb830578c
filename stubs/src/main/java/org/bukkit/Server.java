// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit;

import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares just four of Bukkit Server's methods.
 */
public interface Server {
	PluginManager getPluginManager();

	List<World> getWorlds();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	BukkitScheduler getScheduler();
}
