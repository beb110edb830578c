// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;

public interface Entity {
	UUID getUniqueId();

	void remove();

	World getWorld();
}
