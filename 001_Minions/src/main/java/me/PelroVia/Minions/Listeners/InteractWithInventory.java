package me.PelroVia.Minions.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.PelroVia.Minions.ConfigAccessor;
import me.PelroVia.Minions.Minions;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;

public class InteractWithInventory implements Listener {
	private Minions plugin;

	public InteractWithInventory(Minions plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemStack clicked = e.getCurrentItem();
		// Only items made by the plugin get past this check. Empty slots fail too, since checkItem
		// returns false on null.
		if (plugin.checkItem(clicked) == false) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Menus are recognised by title alone.
		switch (e.getInventory().getTitle()) {
		case "Choose your part!":
			// Cancelled so the menu item cannot be taken out.
			e.setCancelled(true);
			switch (clicked.getItemMeta().getDisplayName()) {

			case "Nevermind":
				p.closeInventory();
				return;
			}
			// Any marked item other than Nevermind counts as a chosen job and costs 2 levels.
			p.setLevel(p.getLevel() - 2);
			p.closeInventory();
			ConfigAccessor data = new ConfigAccessor(plugin, p.getUniqueId().toString() + ".yml");
			data.getConfig().set("DidEvil", data.getConfig().getInt("DidEvil") + 1);
			// Every fourth job grants a Master Staff and resets the counter. For example, 3
			// becomes 4, then 0 plus a staff.
			if (data.getConfig().getInt("DidEvil") == 4) {
				data.getConfig().set("DidEvil", 0);
				data.getConfig().set("hasStaff", true);
				ItemStack staff = new ItemStack(Material.GOLD_SWORD);
				plugin.nameItemStack(staff, "Master Staff");
				p.getInventory().addItem(staff);
			}
			data.saveConfig();
			return;
		case "The Darkness listens...":
			e.setCancelled(true);
			switch (clicked.getItemMeta().getDisplayName()) {
			case "Commit to Evil":
				Inventory inv = Bukkit.createInventory(p, 45, "Choose your part!");
				ConfigAccessor config = new ConfigAccessor(plugin, "config.yml");
				List<String> jobs = config.getConfig().getStringList("Badjobs");
				Random ran = new Random();
				int first;
				int second;
				int third;
				// Three distinct indexes are drawn by retrying. Badjobs needs at least three
				// entries, or the loops below never end; an empty list makes nextInt throw.
				first = ran.nextInt(jobs.size());
				second = ran.nextInt(jobs.size());
				while (second == first) {
					second = ran.nextInt(jobs.size());
				}
				third = ran.nextInt(jobs.size());
				while (third == first || third == second) {
					third = ran.nextInt(jobs.size());
				}
				ItemStack firstIS = new Wool(DyeColor.GRAY).toItemStack();
				ItemMeta firstISMeta = firstIS.getItemMeta();
				firstISMeta.setDisplayName(jobs.get(first));
				firstISMeta.setLore(lore);
				firstIS.setItemMeta(firstISMeta);
				ItemStack secondIS = new Wool(DyeColor.GRAY).toItemStack();
				ItemMeta secondISMeta = secondIS.getItemMeta();
				secondISMeta.setDisplayName(jobs.get(second));
				secondISMeta.setLore(lore);
				secondIS.setItemMeta(secondISMeta);
				ItemStack thirdIS = new Wool(DyeColor.GRAY).toItemStack();
				ItemMeta thirdISMeta = thirdIS.getItemMeta();
				thirdISMeta.setDisplayName(jobs.get(third));
				thirdISMeta.setLore(lore);
				thirdIS.setItemMeta(thirdISMeta);
				ItemStack nevermind = new Wool(DyeColor.RED).toItemStack();
				ItemMeta nevermindMeta = nevermind.getItemMeta();
				nevermindMeta.setDisplayName("Nevermind");
				nevermindMeta.setLore(lore);
				nevermind.setItemMeta(nevermindMeta);
				// Jobs go in slots 11, 13 and 15 and Nevermind in slot 31 of the 45-slot chest.
				inv.setItem(11, firstIS);
				inv.setItem(13, secondIS);
				inv.setItem(15, thirdIS);
				inv.setItem(31, nevermind);
				p.openInventory(inv);
				return;
			case "Unsummon Minions":
				ConfigAccessor ca = new ConfigAccessor(plugin, p.getUniqueId().toString() + ".yml");
				Zombie minion = plugin.getBukkitMinion(ca, 1);
				// the minion may not be loaded in any world
				if (minion != null) {
					minion.remove();
				}
				// The count is reset even when no minion was found, so the next staff use spawns a
				// fresh one.
				ca.getConfig().set("Minions.count", 0);
				ca.saveConfig();
				p.closeInventory();
				e.setCancelled(true);
				return;
			case "Dig Mineshaft":
				// PlayerMove draws the preview until the held item is no longer marked.
				plugin.diggingMineshaft.put(p, true);
				p.closeInventory();
				return;
			case "Nevermind":
				p.closeInventory();
				e.setCancelled(true);
				return;

			}
		}
	}
}
