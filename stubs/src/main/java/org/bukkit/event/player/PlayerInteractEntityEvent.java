// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;

public class PlayerInteractEntityEvent {
	private final Entity clicked;

	public PlayerInteractEntityEvent(Entity clicked) {
		this.clicked = clicked;
	}

	public Entity getRightClicked() {
		return clicked;
	}
}
