// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	String getTitle();

	boolean contains(ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
