// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Wool {
	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	public ItemStack toItemStack() {
		return new ItemStack(Material.WOOL, 1, color.getWoolData());
	}
}
