package me.PelroVia.Minions.CustomEntities;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityTypes;

public class CustomEntityType {

	/**
	 * Puts the class into the server's entity registry under the name and id, through the private
	 * maps of EntityTypes: c name to class, d class to name, e id to class, f class to id, g name
	 * to id.
	 */
	public static void registerEntity(String name, int id, Class<? extends Entity> customClass) {
		try {
			registry("c").put(name, customClass);
			registry("d").put(customClass, name);
			registry("e").put(id, customClass);
			registry("f").put(customClass, id);
			registry("g").put(name, id);
		} catch (ReflectiveOperationException e) {
			System.out.println("[Minions] Could not register " + name + ": " + e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<Object, Object> registry(String fieldName) throws ReflectiveOperationException {
		Field field = EntityTypes.class.getDeclaredField(fieldName);
		field.setAccessible(true);
		return (Map<Object, Object>) field.get(null);
	}
}
