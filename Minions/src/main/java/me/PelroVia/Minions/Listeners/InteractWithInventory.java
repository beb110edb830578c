/*
 * Drives the two chest menus that players click through: "The Darkness listens..." and "Choose
 * your part!". Each click is handled only when the item carries the plugin's single-space lore
 * marker and the click lands in the top inventory. The first menu sets the mineshaft flag, removes
 * the player's minion, or opens the second menu with three random jobs. Each job picked there
 * costs two levels. Every fourth pick grants a Master Staff, counted in the player's UUID-named
 * YAML file.
 */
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
	public void onClick(InventoryClickEvent e){
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemStack clicked = e.getCurrentItem();
		// checkItem passes only stacks with lore exactly [" "] and a display name, which is why
		// every menu item built below gets that lore.
		if (!plugin.checkItem(clicked))
			return;
		// Clicks in the player's own inventory below the menu are not menu choices.
		if (e.getRawSlot() >= e.getInventory().getSize())
			return;
		Player p = (Player)e.getWhoClicked();
		// Inventories with other titles fall out of the switch untouched, so their clicks are not
		// cancelled.
		switch (e.getInventory().getTitle()){
		
		case "The Darkness listens...":
			// Cancelling keeps the clicked menu item from being taken out.
			e.setCancelled(true);
			switch (clicked.getItemMeta().getDisplayName()){
			
			case "Dig Mineshaft" :
				// UseMasterStaff reads this flag on the player's next staff use and clears it
				// there.
				plugin.diggingMineshaft.put(p, true);
				p.closeInventory();
				return;
			
			case "Unsummon Minions" :
				e.setCancelled(true);
				ConfigAccessor ca = new ConfigAccessor(plugin, p.getUniqueId().toString()+".yml");
				Zombie minion = plugin.getBukkitMinion(ca, 1);
				// the minion may not be loaded in any world
				if (minion != null) {
					minion.remove();
				}
				// Count 0 together with the null map entry makes the next staff use spawn a fresh
				// minion.
				ca.getConfig().set("Minions.count", 0);
				ca.saveConfig();
				plugin.minions.put(p, null);
				p.closeInventory();
				return;
				
			case "Commit to Evil" :
				Inventory inv = Bukkit.createInventory(p, 45, "Choose your part!");
				ConfigAccessor config = new ConfigAccessor(plugin, "config.yml");
				List<String> jobs = config.getConfig().getStringList("Badjobs");
				Random ran = new Random();
				// Rerolls until the three indices differ, so "Badjobs" must hold at least three
				// entries; with five jobs, picks like 2, 2, 4 become 2, then a reroll such as 0,
				// then 4.
				int first = ran.nextInt(jobs.size());
				int second = ran.nextInt(jobs.size());
				while (second == first){
					second = ran.nextInt(jobs.size());
				}
				int third = ran.nextInt(jobs.size());
				while ((third == first) || (third == second)){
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
				// In the 45-slot (5 rows of 9) inventory, slots 11, 13 and 15 are columns 2, 4 and
				// 6 of the second row, and 31 is the middle of the fourth row.
				inv.setItem(11, firstIS);
				inv.setItem(13, secondIS);
				inv.setItem(15, thirdIS);
				inv.setItem(31, nevermind);
				p.openInventory(inv);
				return;
				
			case "Nevermind" :
				p.closeInventory();
				e.setCancelled(true);
				return;
				
				}
			// Any other named item in this menu only gets its click cancelled.
			return;
		
		case "Choose your part!" :
			e.setCancelled(true);
			switch (clicked.getItemMeta().getDisplayName()){
			case "Nevermind" :
				p.closeInventory();
				return;
				}
			// Every item in this menu except "Nevermind" is a job, so any other click counts as a
			// choice.
			p.setLevel(p.getLevel()-2);
			p.closeInventory();
			ConfigAccessor data = new ConfigAccessor(plugin, p.getUniqueId().toString()+".yml");
			// A missing "DidEvil" reads as 0. The fourth choice raises it from 3 to 4, which
			// resets it to 0 and hands over the staff.
			data.getConfig().set("DidEvil", data.getConfig().getInt("DidEvil")+1);
			if (data.getConfig().getInt("DidEvil") == 4){
				data.getConfig().set("DidEvil", 0);
				data.getConfig().set("hasStaff", true);
				ItemStack staff = new ItemStack(Material.GOLD_SWORD);
				plugin.nameItemStack(staff, "Master Staff");
				p.getInventory().addItem(staff);
			}
			// One save writes both the counter and "hasStaff".
			data.saveConfig();
			return;
		}
	}
}
