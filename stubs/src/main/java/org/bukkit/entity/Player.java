// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	int getLevel();

	void setLevel(int level);

	Block getTargetBlock(Set<Material> transparent, int maxDistance);
}
