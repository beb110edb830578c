// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
	public enum SpawnReason {
		CUSTOM, DEFAULT
	}
}
