/*
 * Plugin entry point that registers the custom Minion entity, the "m" command and four listeners.
 * It holds the per-player maps those listeners share. Each player's file, named by UUID, stores
 * the minion's UUID under "Minions.1" and a "Minions.count". getBukkitMinion and getNMSMinion look
 * that UUID up by scanning every entity in every loaded world. On shutdown, each minion found this
 * way is removed and its count set to 0, so the next staff use spawns a new one.
 */
package me.PelroVia.Minions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.PelroVia.Minions.CommandExecutors.M;
import me.PelroVia.Minions.CustomEntities.CustomEntityType;
import me.PelroVia.Minions.CustomEntities.Minion;
import me.PelroVia.Minions.Listeners.Debug;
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
	 * A null or missing entry means no minion is known for that player, which UseMasterStaff
	 * treats as a reason to look up or spawn one.
	 */
	public HashMap<Player, Minion> minions = new HashMap<Player, Minion>();
	public HashMap<Player, Boolean> diggingMineshaft = new HashMap<Player, Boolean>();

	@Override
	public void onEnable(){
		CustomEntityType.registerEntity("Zombie", 54, Minion.class);
		ConfigAccessor config = new ConfigAccessor(this, "config.yml");
		config.saveDefaultConfig();
		getCommand("m").setExecutor(new M(this));
		getServer().getPluginManager().registerEvents(new UseMasterStaff(this), this);
		getServer().getPluginManager().registerEvents(new InteractWithInventory(this), this);
		getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
		getServer().getPluginManager().registerEvents(new Debug(this), this);
		System.out.println("[Minions] Successfully enabled everything.");
	}

	@Override
	public void onDisable(){

		// Every data-folder file except config.yml is read as a player file.
		for (String fileName : this.getDataFolder().list()){
			if (!fileName.equals("config.yml")){
				ConfigAccessor ca = new ConfigAccessor(this, fileName);
				Entity e = getBukkitMinion(ca, 1);
				System.out.println(e);
				if (e != null){
				e.remove();
				// The count is reset only for files whose minion was found in a loaded world.
				ca.getConfig().set("Minions.count", 0);
				ca.saveConfig();
				System.out.println("Removed a Minion");
				}
			}
		}

		System.out.println("[Minions] Successfully disabled everything.");
	}

	/**
	 * Changes the given stack in place and returns that same stack, with the lore marker that
	 * checkItem and UseMasterStaff test for.
	 */
	public ItemStack nameItemStack(ItemStack is, String name){
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemMeta isMeta = is.getItemMeta();
		isMeta.setDisplayName(name);
		isMeta.setLore(lore);
		is.setItemMeta(isMeta);
		return is;
	}

	/**
	 * When "Minions.<number>" is missing, getString gives null, no UUID string equals it, and the
	 * method returns null.
	 */
	public Zombie getBukkitMinion(ConfigAccessor ca, int number){
		System.out.println(ca.getConfig().getString("Minions." + number));
		for (World w : getServer().getWorlds())
			for (Entity ent : w.getEntities())
				if (ent.getUniqueId().toString().equals(ca.getConfig().getString("Minions."+number)))
					return (Zombie)ent;

		return null;
	}

	/**
	 * Same lookup as getBukkitMinion but returns the server-side entity, which UseMasterStaff
	 * checks for being a Minion.
	 */
	public EntityZombie getNMSMinion(ConfigAccessor ca, int number){

		for (World w : getServer().getWorlds())
			for (Entity ent : w.getEntities())
				if (ent.getUniqueId().toString().equals(ca.getConfig().getString("Minions."+number)))
					return (EntityZombie)((CraftEntity) ent).getHandle();

		return null;
	}

	/**
	 * Accepts any display name; callers then switch on the name itself.
	 */
	public boolean checkItem(ItemStack is){
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		if (is==null)
			return false;
		if (!is.hasItemMeta())
			return false;
		if (!is.getItemMeta().hasLore())
			return false;
		if (!is.getItemMeta().getLore().equals(lore))
			return false;
		if (!is.getItemMeta().hasDisplayName())
			return false;
		return true;
	}
}
