// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class EntityPlayer extends Entity {
	public PlayerConnection playerConnection = new PlayerConnection();
	public final String name;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		// the UUID an offline-mode server gives this name
		uniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
