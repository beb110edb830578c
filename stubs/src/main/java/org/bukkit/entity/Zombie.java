// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.entity;

public interface Zombie extends Entity {
}
