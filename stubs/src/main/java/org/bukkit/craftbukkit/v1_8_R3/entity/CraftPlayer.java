// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player; what it is shown is printed on the console. */
public class CraftPlayer extends CraftEntity implements Player {
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private Inventory open;
	private int level;
	public int heldSlot;
	public boolean op;
	public Block target;

	public CraftPlayer(EntityPlayer entity) {
		super(entity);
	}

	@Override
	public EntityPlayer getHandle() {
		return (EntityPlayer) entity;
	}

	public String getName() {
		return getHandle().name;
	}

	public CraftInventoryPlayer getInventory() {
		return inventory;
	}

	/** The inventory the player has open, or null. */
	public Inventory getTopInventory() {
		return open;
	}

	public InventoryView openInventory(final Inventory inventory) {
		open = inventory;
		System.out.println(getName() + " opened " + inventory);
		return new InventoryView() {
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	public void closeInventory() {
		if (open != null)
			System.out.println(getName() + " closed \"" + open.getTitle() + "\"");
		open = null;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Op only; real Bukkit also grants permissions whose default is true.
		return op;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// Ignores both arguments, giving the set target or the block underfoot; real Bukkit traces
		// the line of sight.
		if (target != null)
			return target;
		return getWorld().getBlockAt((int) Math.floor(entity.locX), (int) Math.floor(entity.locY) - 1, (int) Math.floor(entity.locZ));
	}
}
