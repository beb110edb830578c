// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.inventory;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();
}
