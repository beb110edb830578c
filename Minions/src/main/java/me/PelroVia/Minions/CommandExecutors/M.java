/*
 * Handles a player command by opening a nine-slot menu titled "The Darkness listens...". Holders
 * of a matching "Master Staff" gold sword get unsummon, mineshaft and nevermind buttons. Other
 * players get a nevermind button, plus a "Commit to Evil" button from experience level 2.
 * Non-players, and players lacking minions.m, get a message instead.
 */
package me.PelroVia.Minions.CommandExecutors;

import me.PelroVia.Minions.Minions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

public class M implements CommandExecutor {

	private Minions plugin;

	public M(Minions plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			// Console and other non-player senders get a log line; returning true stops Bukkit
			// from printing the usage text.
			System.out.println("[Minions] Only players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("minions.m")) {
			p.sendMessage(ChatColor.RED + "You do not have the permission to do this.");
			return true;
		}
		// The gold sword is passed through nameItemStack before the lookup, so the check looks for
		// a stack named "Master Staff".
		if (p.getInventory().contains(plugin.nameItemStack(new ItemStack(Material.GOLD_SWORD), "Master Staff"))) {
			Inventory inv = Bukkit.createInventory(p, 9, "The Darkness listens...");
			ItemStack unsummon = new ItemStack(Material.ARROW);
			plugin.nameItemStack(unsummon, "Unsummon Minions");
			inv.setItem(2, unsummon);
			ItemStack mineshaft = new ItemStack(Material.DIAMOND_PICKAXE);
			plugin.nameItemStack(mineshaft, "Dig Mineshaft");
			inv.setItem(4, mineshaft);
			ItemStack nevermind = new Wool(DyeColor.RED).toItemStack();
			nevermind.setAmount(1);
			plugin.nameItemStack(nevermind, "Nevermind");
			inv.setItem(6, nevermind);
			p.openInventory(inv);
			return true;
		}
		Inventory inv = Bukkit.createInventory(p, 9, "The Darkness listens...");
		ItemStack nevermind = new Wool(DyeColor.RED).toItemStack();
		plugin.nameItemStack(nevermind, "Nevermind");
		inv.setItem(6, nevermind);
		// This is the experience level, not points; below level 2, slot 2 stays empty.
		if (p.getLevel() >= 2) {
			ItemStack commit = new Wool(DyeColor.GREEN).toItemStack();
			plugin.nameItemStack(commit, "Commit to Evil");
			inv.setItem(2, commit);
		}
		p.openInventory(inv);
		return true;
	}

}
