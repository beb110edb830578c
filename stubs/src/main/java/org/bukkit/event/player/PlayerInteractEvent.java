// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, has no action and no cancelling.
 */
public class PlayerInteractEvent {
	private final Player player;
	private final ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public Player getPlayer() {
		return player;
	}
}
