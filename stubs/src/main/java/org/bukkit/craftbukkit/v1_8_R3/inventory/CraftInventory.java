// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * A null item throws here; real Bukkit returns false.
	 */
	public boolean contains(ItemStack item) {
		for (ItemStack stack : items)
			if (item.equals(stack))
				return true;
		return false;
	}

	/**
	 * Each item takes a free slot whole; real Bukkit first tops up similar stacks and splits by
	 * max size.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			int slot = 0;
			while (slot < items.length && items[slot] != null)
				slot++;
			if (slot < items.length)
				items[slot] = add[i];
			else
				left.put(i, add[i]);
		}
		return left;
	}

	/** The title, then each filled slot: number, type, colour, name. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + title + "\"");
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null)
				continue;
			text.append(" | ").append(i).append(' ').append(items[i].getType());
			for (DyeColor color : DyeColor.values())
				if (items[i].getType() == Material.WOOL && color.getWoolData() == items[i].getDurability())
					text.append(' ').append(color);
			if (items[i].getItemMeta().hasDisplayName())
				text.append(" \"").append(items[i].getItemMeta().getDisplayName()).append('"');
		}
		return text.toString();
	}
}
