// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.Item;

public class CraftItem extends CraftEntity implements Item {

	public CraftItem(net.minecraft.server.v1_8_R3.Entity entity) {
		super(entity);
	}
}
