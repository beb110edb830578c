// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** The entity registry: names and ids of entity classes. */
public class EntityTypes {
	private static Map<String, Class<? extends Entity>> c = new HashMap<String, Class<? extends Entity>>();
	private static Map<Class<? extends Entity>, String> d = new HashMap<Class<? extends Entity>, String>();
	private static Map<Integer, Class<? extends Entity>> e = new HashMap<Integer, Class<? extends Entity>>();
	private static Map<Class<? extends Entity>, Integer> f = new HashMap<Class<? extends Entity>, Integer>();
	private static Map<String, Integer> g = new HashMap<String, Integer>();

	static {
		register(EntityItem.class, "Item", 1);
		register(EntityZombie.class, "Zombie", 54);
	}

	private static void register(Class<? extends Entity> type, String name, int id) {
		c.put(name, type);
		d.put(type, name);
		e.put(id, type);
		f.put(type, id);
		g.put(name, id);
	}

	/** The entity's registered name and id, or its class's name when it is not registered. */
	public static String describe(Entity entity) {
		Class<? extends Entity> type = entity.getClass();
		return d.containsKey(type) ? d.get(type) + " " + f.get(type) : type.getSimpleName();
	}
}
