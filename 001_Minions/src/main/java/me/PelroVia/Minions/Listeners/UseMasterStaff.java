package me.PelroVia.Minions.Listeners;

import java.util.ArrayList;
import java.util.List;

import me.PelroVia.Minions.ConfigAccessor;
import me.PelroVia.Minions.CustomEntities.Minion;
import me.PelroVia.Minions.CustomEntities.PGWalkToLoc;
import me.PelroVia.Minions.Minions;

import net.minecraft.server.v1_8_R3.EntityZombie;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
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
	public void onUseStaff(PlayerInteractEvent e) {
		List<String> lore = new ArrayList<String>();
		lore.add(" ");
		ItemStack staff = e.getItem();
		if (staff == null) {
			return;
		}
		// Same marker checks as checkItem, and the name must be exactly "Master Staff".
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
		Location loc = null;
		Player p = e.getPlayer();
		// One block above the targeted block is both the spawn point and the walk target.
		loc = p.getTargetBlock(null, 100).getLocation();
		loc.add(0, 1, 0);
		ConfigAccessor ca = new ConfigAccessor(plugin, p.getUniqueId().toString() + ".yml");
		// A count of 0, including a missing file or key, means no minion exists. One is spawned,
		// its UUID is stored under Minions.1 and the count is set to 1.
		if (ca.getConfig().getInt("Minions.count") == 0) {
			World w = ((CraftWorld) p.getWorld()).getHandle();
			Minion m = new Minion(w, loc, p.getName() + "'s Minion");
			w.addEntity(m, CreatureSpawnEvent.SpawnReason.CUSTOM);
			ca.getConfig().set("Minions.1", m.getUniqueID().toString());
			ca.getConfig().set("Minions.count", 1);
			ca.saveConfig();
			return;
		}
		// While digging, using the staff only ends digging mode; the minion does not move.
		if (plugin.diggingMineshaft.get(p) != null) {
			if (plugin.diggingMineshaft.get(p) == true) {
				plugin.diggingMineshaft.put(p, false);
				return;
			}
		}
		// Gives the stored minion a PGWalkToLoc toward loc.
		EntityZombie m = plugin.getNMSMinion(ca, 1);
		m.targetSelector.a(0, new PGWalkToLoc(m, loc));
	}
}
