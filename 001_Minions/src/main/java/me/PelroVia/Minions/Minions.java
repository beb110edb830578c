package me.PelroVia.Minions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.PelroVia.Minions.CommandExecutors.M;
import me.PelroVia.Minions.CustomEntities.CustomEntityType;
import me.PelroVia.Minions.CustomEntities.Minion;
import me.PelroVia.Minions.Listeners.InteractWithInventory;
import me.PelroVia.Minions.Listeners.PlayerMove;
import me.PelroVia.Minions.Listeners.UseMasterStaff;

import net.minecraft.server.v1_8_R3.EntityZombie;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Minions extends JavaPlugin {

	/**
	 * True while the player is in mineshaft mode. A missing entry or false means not digging.
	 */
	public HashMap<Player, Boolean> diggingMineshaft = new HashMap<Player, Boolean>();

	public void onEnable() {
		// The custom entity is registered first, before any listener that can spawn a Minion.
		CustomEntityType.registerEntity("Zombie", 54, Minion.class);
		ConfigAccessor config = new ConfigAccessor(this, "config.yml");
		config.saveDefaultConfig();
		getCommand("m").setExecutor(new M(this));
		getServer().getPluginManager().registerEvents(new UseMasterStaff(this), this);
		getServer().getPluginManager().registerEvents(new InteractWithInventory(this), this);
		getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
		System.out.println("[Minions] Successfully enabled everything.");
	}

	public void onDisable() {
		// Every data-folder file except config.yml is treated as a per-player file. The minion in
		// slot 1 is removed and the count is reset to 0, so the next staff use spawns a new one.
		for (String fileName : getDataFolder().list()) {
			if (!fileName.equals("config.yml")) {
				ConfigAccessor ca = new ConfigAccessor(this, fileName);
				Entity e = getBukkitMinion(ca, 1);
				System.out.println(e);
				if (e != null) {
					e.remove();
					ca.getConfig().set("Minions.count", 0);
					ca.saveConfig();
					System.out.println("Removed a Minion");
				}
			}
		}
		System.out.println("[Minions] Successfully disabled everything.");
	}

	/**
	 * Changes the given stack and returns it. The single-space lore is the marker that checkItem
	 * looks for.
	 */
	public ItemStack nameItemStack(ItemStack is, String name) {
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemMeta isMeta = is.getItemMeta();
		isMeta.setDisplayName(name);
		isMeta.setLore(lore);
		is.setItemMeta(isMeta);
		return is;
	}

	@SuppressWarnings("deprecation")
	public Zombie getBukkitMinion (ConfigAccessor ca, int number) {
		System.out.println(ca.getConfig().getString("Minions." + number));
		for (World w : getServer().getWorlds()) {
			for (Entity ent : w.getEntities()) {
				if (ent.getUniqueId().toString().equals(ca.getConfig().getString("Minions." + number))) {
					return (Zombie) ent;
				}
			}
		}
		return null;
	}
	/**
	 * Same lookup as getBukkitMinion, but returns the server-side handle.
	 */
	public EntityZombie getNMSMinion (ConfigAccessor ca, int number) {
		for (World w : getServer().getWorlds()) {
			for (Entity ent : w.getEntities()) {
				if (ent.getUniqueId().toString().equals(ca.getConfig().getString("Minions." + number))) {
					return (EntityZombie) ((CraftEntity) ent).getHandle();
				}
			}
		}
		return null;
}
	/**
	 * True only for a stack whose lore is exactly [" "] and that has a display name. Any name
	 * passes.
	 */
	public boolean checkItem(ItemStack is) {
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		if (is == null) {
			return false;
		}
		if (!is.hasItemMeta()) {
			return false;
		}
		if (!is.getItemMeta().hasLore()) {
			return false;
		}
		if (!is.getItemMeta().getLore().equals(lore)) {
			return false;
		}
		if (!is.getItemMeta().hasDisplayName()) {
			return false;
		}
		return true;
	}
}
