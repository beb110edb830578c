// Stand-in for the Minecraft 1.8.8 server, with a console to try a plug-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EntityTypes;
import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server, its plug-in manager and scheduler: one flat world, one plug-in, and players acting
 * through console actions. Started with the plug-in jar's path, it reads one action a line.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler {
	private final File root;
	private final WorldServer world = new WorldServer();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long currentTick;
	private int lastTaskId;
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			server.action(line);
		server.stop();
	}

	/** Makes the plug-in from the plugin.yml in its jar (or class folder) and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		if (description.get("commands") instanceof Map)
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
				commands.put(name.toString(), new PluginCommand(name.toString()));
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")), loader, commands);
		// No onLoad call comes first; the real server calls onLoad before enabling.
		plugin.onEnable();
	}

	public void stop() {
		// Only onDisable; the real server also cancels the plug-in's tasks and unregisters its
		// listeners.
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public List<World> getWorlds() {
		return Collections.<World>singletonList(world.getWorld());
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored; the real server keeps it as the inventory's holder.
		return new CraftInventory(size, title);
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Takes only public methods, called in registration order; real Bukkit also takes the
		// listener's own private ones and orders handlers by EventPriority.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.add(new Object[] { listener, method });
	}

	/** Hands the event to each registered handler that takes it. */
	public void callEvent(Object event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to the plug-in: " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// No enabled check; real Bukkit refuses tasks from a disabled plug-in.
		tasks.add(new Object[] { currentTick + delay, task });
		return ++lastTaskId;
	}

	/** One tick: the tasks whose tick has come, then every entity's. */
	public void tick() {
		currentTick++;
		for (Object[] task : new ArrayList<Object[]>(tasks)) {
			if ((Long) task[0] <= currentTick) {
				tasks.remove(task);
				((Runnable) task[1]).run();
			}
		}
		world.tick();
	}

	public CraftPlayer player(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("no player " + name);
		return players.get(name);
	}

	private Block block(String[] words, int from) {
		return world.getWorld().getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** Carries out one console action, then prints the particles that each player received. */
	public void action(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			act(words);
		} catch (RuntimeException e) {
			System.out.println("Cannot do \"" + line.trim() + "\": " + e);
		}
		for (CraftPlayer p : players.values()) {
			List<Packet> sent = p.getHandle().playerConnection.sent;
			if (sent.isEmpty())
				continue;
			EnumSet<EnumParticle> kinds = EnumSet.noneOf(EnumParticle.class);
			float[] low = { Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE };
			float[] high = { -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
			for (Packet packet : sent) {
				PacketPlayOutWorldParticles particles = (PacketPlayOutWorldParticles) packet;
				kinds.add(particles.particle);
				float[] at = { particles.x, particles.y, particles.z };
				for (int i = 0; i < 3; i++) {
					low[i] = Math.min(low[i], at[i]);
					high[i] = Math.max(high[i], at[i]);
				}
			}
			System.out.println(String.format(Locale.ROOT, "%s received %d %s particles from %.1f %.1f %.1f to %.1f %.1f %.1f", p.getName(), sent.size(), kinds, low[0], low[1], low[2], high[0], high[1], high[2]));
			sent.clear();
		}
	}

	private void act(String[] words) {
		switch (words[0]) {
		case "join":
			EntityPlayer entity = new EntityPlayer(world, words[1]);
			// A fixed spot and no join event; the real server places players and fires
			// PlayerJoinEvent.
			entity.setLocation(0.5, 64, 0.5, 0, 0);
			world.addEntity(entity, CreatureSpawnEvent.SpawnReason.DEFAULT);
			players.put(words[1], (CraftPlayer) entity.getBukkitEntity());
			System.out.println(words[1] + " joined");
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "level":
			player(words[1]).setLevel(Integer.parseInt(words[2]));
			break;
		case "cmd":
			CommandSender sender = words[1].equals("console") ? console : player(words[1]);
			if (!commands.containsKey(words[2]))
				System.out.println("Unknown command: " + words[2]);
			else
				commands.get(words[2]).execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		case "click":
			CraftPlayer clicker = player(words[1]);
			Inventory open = clicker.getTopInventory();
			if (open == null)
				throw new IllegalStateException(words[1] + " has no inventory open");
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent click = new InventoryClickEvent(clicker, open, slot, slot < open.getSize() ? open.getItem(slot) : clicker.getInventory().getItem(slot - open.getSize()));
			callEvent(click);
			System.out.println(words[1] + "'s click " + (click.isCancelled() ? "was cancelled" : "went through"));
			break;
		case "hold":
			player(words[1]).heldSlot = Integer.parseInt(words[2]);
			break;
		case "look":
			player(words[1]).target = block(words, 2);
			break;
		case "use":
			callEvent(new PlayerInteractEvent(player(words[1]), player(words[1]).getItemInHand()));
			break;
		case "move":
			callEvent(new PlayerMoveEvent(player(words[1])));
			break;
		case "interact":
			player(words[1]);
			for (Entity clicked : world.entityList)
				if (clicked.getUniqueID().toString().equals(words[2])) {
					callEvent(new PlayerInteractEntityEvent(clicked.getBukkitEntity()));
					return;
				}
			throw new IllegalArgumentException("no entity " + words[2]);
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--)
				tick();
			break;
		case "inv":
			CraftPlayer p = player(words[1]);
			System.out.println(words[1] + ": level " + p.getLevel() + ", holding slot " + p.heldSlot + ", " + p.getInventory() + ", open: " + (p.getTopInventory() == null ? "none" : p.getTopInventory()));
			break;
		case "entities":
			Map<String, Integer> dropped = new TreeMap<String, Integer>();
			for (Entity e : world.entityList) {
				if (e instanceof EntityItem) {
					String type = ((EntityItem) e).item.getType().name();
					dropped.put(type, (dropped.containsKey(type) ? dropped.get(type) : 0) + ((EntityItem) e).item.getAmount());
				} else {
					String name = e.getCustomNameVisible() ? e.getCustomName() : "";
					System.out.println(String.format(Locale.ROOT, "%s %s \"%s\" at %.2f %.2f %.2f", e.getUniqueID(), EntityTypes.describe(e), name, e.locX, e.locY, e.locZ));
				}
			}
			System.out.println("dropped items: " + dropped);
			break;
		case "block":
			System.out.println(block(words, 1).getType());
			break;
		default:
			System.out.println("Unknown action: " + words[0]);
		}
	}
}
