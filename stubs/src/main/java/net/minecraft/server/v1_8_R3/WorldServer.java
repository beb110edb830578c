// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;

public class WorldServer extends World {

	/** One server tick for every entity. */
	public void tick() {
		for (Entity entity : new ArrayList<Entity>(entityList))
			entity.tick();
	}
}
