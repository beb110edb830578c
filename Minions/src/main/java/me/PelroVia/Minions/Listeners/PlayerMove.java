/*
 * While a player's diggingMineshaft flag is true, each move draws a 5-by-5 grid of redstone
 * particles, shown to that player, one block above the block they look at. If the held item fails
 * the plugin's checkItem test, the flag is cleared instead.
 */
package me.PelroVia.Minions.Listeners;

import java.util.Set;

import me.PelroVia.Minions.Minions;
import me.PelroVia.Minions.ParticleAPI.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	private Minions plugin;

	public PlayerMove(Minions plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// The null check keeps the Boolean unboxing below from throwing for players with no entry.
		if (plugin.diggingMineshaft.get(p) != null) {
			if (plugin.diggingMineshaft.get(p) == true) {
				if (plugin.checkItem(p.getItemInHand()) == false) {
					plugin.diggingMineshaft.put(p, false);
					return;
				}
				// Passing null lets only air be seen through, searching up to 100 blocks away.
				Location loc = p.getTargetBlock((Set<Material>) null, 100).getLocation();
				loc.add(0, 1, 0);
				// Dense x-lines at whole-number z, then dense z-lines at whole-number x, together
				// make the grid.
				for (double x = 0; x <= 5; x+=0.1) {
					for (double z = 0; z <= 5; z+=1) {
						ParticleEffect.REDSTONE.display(0, 0, 0, 0, 5, new Location(loc.getWorld(), loc.getX() + x, loc.getBlockY(), loc.getZ() + z, loc.getPitch(), loc.getYaw()), p);
					}
				}
				for (double x = 0; x <= 5; x+=1) {
					for (double z = 0; z <= 5; z+=0.1) {
						ParticleEffect.REDSTONE.display(0, 0, 0, 0, 5, new Location(loc.getWorld(), loc.getX() + x, loc.getBlockY(), loc.getZ() + z, loc.getPitch(), loc.getYaw()), p);
					}
				}
				return;
			}
		}
	}
}
