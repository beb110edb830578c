// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return !meta.equals(new Meta());
	}

	/** A copy: changes count once it is set back with setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null here, even for AIR, where Bukkit's getItemMeta gives null.
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Always accepts and returns true, where Bukkit's refuses meta that does not fit the item
		// type and returns false.
		meta = itemMeta == null ? new Meta() : ((Meta) itemMeta).copy();
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack))
			return false;
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && durability == other.durability && meta.equals(other.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	private static final class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		public boolean hasDisplayName() {
			return name != null;
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean hasLore() {
			return lore != null;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
		}

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.setLore(lore);
			return copy;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Meta && Objects.equals(name, ((Meta) o).name) && Objects.equals(lore, ((Meta) o).lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore);
		}
	}
}
