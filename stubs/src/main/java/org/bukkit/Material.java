// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit;

public enum Material {
	AIR, ARROW, DIAMOND_PICKAXE, GOLD_SWORD, STONE, WOOL
}
