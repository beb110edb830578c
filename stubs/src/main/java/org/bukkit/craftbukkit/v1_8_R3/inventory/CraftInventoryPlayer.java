// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

	public CraftInventoryPlayer() {
		super(36, "Inventory");
	}
}
