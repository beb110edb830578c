/*
 * Turns right- or left-clicks with a Master Staff into minion orders. The item is matched by its
 * single-space lore and exact name. The clicked block, up to 100 blocks away, gives a target one
 * block above it. With no minion known, a custom Minion is spawned there and its UUID saved to the
 * player's file. When the mineshaft flag is set, the minion is sent beside the spot and a delayed
 * chain of tasks clears layers downward. Otherwise the minion is only given a walk goal to the
 * target.
 */
package me.PelroVia.Minions.Listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import me.PelroVia.Minions.ConfigAccessor;
import me.PelroVia.Minions.CustomEntities.Minion;
import me.PelroVia.Minions.CustomEntities.PGWalkToLoc;
import me.PelroVia.Minions.Minions;

import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class UseMasterStaff implements Listener {

	private Minions plugin;
	
	public UseMasterStaff(Minions plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onUseStaff(PlayerInteractEvent e){
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemStack staff = e.getItem();
		if (staff==null)
			return;
		if (!staff.hasItemMeta())
			return;
		if (!staff.getItemMeta().hasLore())
			return;
		if (!staff.getItemMeta().getLore().equals(lore))
			return;
		if (!staff.getItemMeta().hasDisplayName())
			return;
		if (!staff.getItemMeta().getDisplayName().equals("Master Staff"))
			return;
		Player p = e.getPlayer();
		// A null material set makes only air count as see-through when finding the target block.
		Location loc = p.getTargetBlock((Set<Material>) null, 100).getLocation();
		loc.add(0, 1, 0);
		ConfigAccessor ca = new ConfigAccessor(plugin, p.getUniqueId().toString()+".yml");
		// The UUID goes under "Minions.1" because getBukkitMinion is always asked for number 1.
		// After a relog or restart the map holds no minion for this player: the one in the file is
		// looked up, and a fresh one spawns when it is gone.
		if (plugin.minions.get(p) == null && plugin.getNMSMinion(ca, 1) instanceof Minion)
			plugin.minions.put(p, (Minion) plugin.getNMSMinion(ca, 1));
		// Spawns when the file says no minion exists or none could be found in any loaded world.
		if (ca.getConfig().getInt("Minions.count") == 0 || plugin.minions.get(p) == null){
			World w = ((CraftWorld)p.getWorld()).getHandle();
			Minion m = new Minion(w, loc, p.getName()+"'s Minion");
			w.addEntity(m, CreatureSpawnEvent.SpawnReason.CUSTOM);
			plugin.minions.put(p, m);
			ca.getConfig().set("Minions.1", m.getUniqueID().toString());
			ca.getConfig().set("Minions.count", 1);
			ca.saveConfig();
		}
		else {
			// The null check comes first because unboxing a missing Boolean would throw.
			if ((plugin.diggingMineshaft.get(p) != null) && (plugin.diggingMineshaft.get(p) == true)){
				plugin.diggingMineshaft.put(p, false);
				Minion m = plugin.minions.get(p);
				// add and subtract change loc itself. A target block at (10,64,10) gives loc
				// (10,65,10), then (11,65,11), and digging starts at (11,64,11).
				m.targetSelector.a(0, new PGWalkToLoc(m, loc.add(1, 0, 1)));
				digLayer(loc.subtract(0, 1,0));
				return;
			}
			Minion m = plugin.minions.get(p);
			// Goal slot 0 is handed a new walk goal on each use.
			m.targetSelector.a(0, new PGWalkToLoc(m, loc));
		}
			
	}
	
	// Clears a 5x5 layer every 40 ticks, moving down until y 9
	public void digLayer(Location loc){
		// Each layer runs on the main thread 40 ticks after it was scheduled.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			@Override
			public void run() {
				// The same loc object is lowered by every call, so y is read fresh in each run.
				int y = loc.getBlockY();
				for (int x=loc.getBlockX(); x<loc.getBlockX()+5; x++){
					for (int z=loc.getBlockZ(); z<loc.getBlockZ()+5; z++){
						Block b = new Location(loc.getWorld(), x, y, z, 0, 0).getBlock();
						Collection<ItemStack> drops = b.getDrops();
						for (ItemStack i : drops){
							// Drops appear at the layer's corner rather than where each block
							// stood.
							loc.getWorld().dropItem(loc, i);
						}
						b.setType(Material.AIR);
					}
				}
				// Starting at y 12, layers 12, 11, 10 and 9 are cleared, and the run at 9
				// schedules nothing more.
				if (y>9)
					digLayer(loc.subtract(0,1,0));
			}	
		}, 40);
	}
}
