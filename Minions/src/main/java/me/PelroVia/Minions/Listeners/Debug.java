/*
 * Prints to standard output the UUID of any entity a player right-clicks.
 */
package me.PelroVia.Minions.Listeners;

import me.PelroVia.Minions.Minions;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Debug implements Listener {
	private Minions plugin;

	public Debug(Minions plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent e) {
		// The event is never cancelled, so the interaction itself still goes ahead.
		System.out.println(e.getRightClicked().getUniqueId());
	}
		
}
