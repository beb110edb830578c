// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.inventory.ItemStack;

public class EntityItem extends Entity {
	public final ItemStack item;

	public EntityItem(World world, ItemStack item) {
		super(world);
		this.item = item;
	}
}
