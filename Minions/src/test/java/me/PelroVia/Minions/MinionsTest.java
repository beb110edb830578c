/*
 * Drives the plugin end to end through console-style actions on a CraftServer that loads it from
 * target/classes. Everything printed to System.out goes into a buffer, so tests can compare exact
 * output. Each test gets a fresh temporary root with alice joined and made an operator, so her
 * data file under plugins/Minions starts absent. Helpers read back her YAML file, the open menu's
 * slots and her inventory. summon() gives her a marked staff and spawns her minion above a fixed
 * block.
 */
package me.PelroVia.Minions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in's jobs, each through the stand-in server that loads it; alice is an operator. */
class MinionsTest {
	/**
	 * The real console is kept so it can be restored after each test, since start replaces
	 * System.out for the whole JVM.
	 */
	private static final PrintStream STDOUT = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	File root;
	private CraftServer server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush makes each println reach the buffer before printed() reads it.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer(root);
		server.load(new File("target/classes"));
		run("join alice", "op alice");
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(STDOUT);
	}

	/** Carries out the console actions and returns what they printed. */
	private String run(String... actions) {
		// The buffer is cleared first, so the result holds only these actions' output and not that
		// of earlier setup.
		out.reset();
		for (String action : actions)
			server.action(action);
		return printed();
	}

	private String printed() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private CraftPlayer alice() {
		return server.player("alice");
	}

	private File file(String name) {
		return new File(root, "plugins/Minions/" + name);
	}

	/**
	 * This is reloaded from disk on each call, so it shows what the plugin last saved.
	 */
	private YamlConfiguration data() {
		return YamlConfiguration.loadConfiguration(file(alice().getUniqueId() + ".yml"));
	}

	/** The open menu's slot: type, colour, name. */
	private String slot(int slot) {
		// Durability holds the wool's data value, so the gray job buttons read 7 and the red
		// Nevermind reads 14.
		ItemStack item = alice().getTopInventory().getItem(slot);
		return item.getType() + " " + item.getDurability() + " " + item.getItemMeta().getDisplayName();
	}

	private void giveStaff() {
		// nameItemStack uses no plugin state, so a bare Minions builds a staff equal to the one
		// the menu grants.
		alice().getInventory().addItem(new Minions().nameItemStack(new ItemStack(Material.GOLD_SWORD), "Master Staff"));
	}

	/** Gives alice a staff in slot 0 and spawns her minion on 5 63 5; returns the entities. */
	private String summon() {
		giveStaff();
		// Looking at block 5 63 5 puts the minion in the space above it, at y 64.
		return run("look alice 5 63 5", "use alice", "entities");
	}

	@Test
	void enableRegistersEverythingAndCopiesConfigWhenMissing() throws Exception {
		// The first load copied the jar's config. After it is overwritten, a second load must
		// leave the file exactly as written.
		assertTrue(new String(Files.readAllBytes(file("config.yml").toPath())).contains("Badjobs"));
		assertTrue(summon().contains("Zombie 54 \"alice's Minion\""));
		Files.write(file("config.yml").toPath(), "Badjobs: [a, b, c]\n".getBytes());
		out.reset();
		new CraftServer(root).load(new File("target/classes"));
		assertTrue(printed().contains("[Minions] Successfully enabled everything."));
		assertEquals("Badjobs: [a, b, c]\n", new String(Files.readAllBytes(file("config.yml").toPath())));
	}

	@Test
	void consoleCannotUseM() {
		assertEquals("[Minions] Only players can use this command.", run("cmd console m").trim());
	}

	@Test
	void mNeedsPermission() {
		assertEquals("bob joined\n[to bob] \u00a7cYou do not have the permission to do this.\n", run("join bob", "cmd bob m"));
	}

	@Test
	void menuWithoutStaffOffersEvilFromLevelTwo() {
		// At level 1 the 9-slot menu offers only Nevermind, in slot 6.
		assertEquals("alice opened \"The Darkness listens...\" | 6 WOOL RED \"Nevermind\"\n", run("level alice 1", "cmd alice m"));
		assertEquals(9, alice().getTopInventory().getSize());
		run("level alice 2", "cmd alice m");
		assertEquals("WOOL 13 Commit to Evil", slot(2));
	}

	@Test
	void menuWithStaff() {
		giveStaff();
		assertEquals("alice opened \"The Darkness listens...\" | 2 ARROW \"Unsummon Minions\" | 4 DIAMOND_PICKAXE \"Dig Mineshaft\" | 6 WOOL RED \"Nevermind\"\n", run("cmd alice m"));
	}

	@Test
	void commitToEvilOffersThreeJobs() {
		// Slot 2 holds Commit to Evil. Clicking it is cancelled and opens the 45-slot job menu.
		assertTrue(run("level alice 2", "cmd alice m", "click alice 2").endsWith("\nalice's click was cancelled\n"));
		assertEquals("Choose your part!", alice().getTopInventory().getTitle());
		assertEquals(45, alice().getTopInventory().getSize());
		Set<String> offered = new HashSet<String>();
		for (String job : YamlConfiguration.loadConfiguration(file("config.yml")).getStringList("Badjobs"))
			for (int slot : new int[] { 11, 13, 15 })
				if (("WOOL 7 " + job).equals(slot(slot)))
					offered.add(job);
		// Three different jobs must fill slots 11, 13 and 15, matching the three distinct draws.
		assertEquals(3, offered.size());
		assertEquals("WOOL 14 Nevermind", slot(31));
	}

	@Test
	void everyFourthJobGivesTheStaff() {
		// Level 8 pays for four choices at two levels each: 8, 6, 4, 2, then 0.
		run("level alice 8");
		for (int job = 1; job <= 3; job++) {
			assertTrue(run("cmd alice m", "click alice 2", "click alice 13").endsWith("alice closed \"Choose your part!\"\nalice's click was cancelled\n"));
			assertEquals(job, data().getInt("DidEvil"));
			assertEquals(8 - 2 * job, alice().getLevel());
		}
		// After three jobs there is still no staff. The fourth resets DidEvil to 0 and puts the
		// staff in slot 0.
		assertNull(alice().getInventory().getItem(0));
		run("cmd alice m", "click alice 2", "click alice 11");
		assertEquals(0, data().getInt("DidEvil"));
		assertEquals("true", data().getString("hasStaff"));
		assertEquals(new Minions().nameItemStack(new ItemStack(Material.GOLD_SWORD), "Master Staff"), alice().getInventory().getItem(0));
	}

	@Test
	void nevermindClosesEitherMenu() {
		// Nevermind in either menu closes it without spending levels or creating alice's data
		// file.
		assertTrue(run("level alice 4", "cmd alice m", "click alice 6").endsWith("alice closed \"The Darkness listens...\"\nalice's click was cancelled\n"));
		run("cmd alice m", "click alice 2", "click alice 31");
		assertNull(alice().getTopInventory());
		assertEquals(4, alice().getLevel());
		assertFalse(file(alice().getUniqueId() + ".yml").exists());
	}

	@Test
	void unmarkedClicksGoThrough() {
		run("cmd alice m");
		// The unmarked arrow fails checkItem, and so does the empty slot, so neither click is
		// cancelled.
		alice().getTopInventory().setItem(0, new ItemStack(Material.ARROW));
		assertEquals("alice's click went through\nalice's click went through\n", run("click alice 0", "click alice 1"));
	}

	@Test
	void staffSpawnsMinion() throws Exception {
		assertTrue(summon().contains(data().getString("Minions.1") + " Zombie 54 \"alice's Minion\" at 5.00 64.00 5.00"));
		assertEquals(1, data().getInt("Minions.count"));
		// back after a crash: the file names a minion that is gone
		Files.write(file(alice().getUniqueId() + ".yml").toPath(), "Minions:\n  count: 1\n  '1': gone\n".getBytes());
		// The file now claims one minion whose UUID matches no entity. The next staff use must
		// spawn a new one and overwrite that UUID.
		run("join alice");
		assertTrue(summon().contains(data().getString("Minions.1") + " Zombie 54"));
		assertNotEquals("gone", data().getString("Minions.1"));
	}

	@Test
	void secondStaffUseWalksTheMinion() {
		summon();
		// Ten ticks after being aimed at 9 64 5 from x 5, the minion is expected halfway, at x
		// 7.50.
		assertTrue(run("look alice 9 63 5", "use alice", "tick 10", "entities").contains("\"alice's Minion\" at 7.50 64.00 5.00"));
		String entities = run("tick 10", "look alice 2 63 5", "use alice", "tick 40", "entities");
		assertTrue(entities.contains("\"alice's Minion\" at 2.00 64.00 5.00"));
		// Exactly one minion must exist after the second walk, so walking never spawns another.
		assertEquals(1, entities.split("Minion").length - 1);
		// After the rejoin the staff must find the existing minion through its stored UUID instead
		// of spawning a second one.
		run("join alice");
		giveStaff();
		entities = run("look alice 2 63 8", "use alice", "tick 40", "entities");
		assertTrue(entities.contains("\"alice's Minion\" at 2.00 64.00 8.00"));
		assertEquals(1, entities.split("Minion").length - 1);
	}

	@Test
	void unsummonRemovesTheMinion() {
		summon();
		String uuid = data().getString("Minions.1");
		// Slot 2 of the staff menu is Unsummon Minions. It removes the entity and sets the count
		// to 0, so the next use spawns a minion with a new UUID.
		run("cmd alice m", "click alice 2");
		assertFalse(run("entities").contains("Minion"));
		assertEquals(0, data().getInt("Minions.count"));
		assertTrue(run("use alice", "entities").contains("alice's Minion"));
		assertNotEquals(uuid, data().getString("Minions.1"));
	}

	@Test
	void unsummonResetsTheCountWhenNoMinionIsFound() throws Exception {
		giveStaff();
		// Even when the stored UUID matches no entity, Unsummon still closes the menu and resets
		// the count.
		Files.write(file(alice().getUniqueId() + ".yml").toPath(), "Minions:\n  count: 1\n  '1': gone\n".getBytes());
		assertTrue(run("cmd alice m", "click alice 2").contains("alice closed"));
		assertEquals(0, data().getInt("Minions.count"));
	}

	@Test
	void digMineshaftPreviewsTheShaftToThePlayerAlone() {
		summon();
		run("join bob", "cmd alice m", "click alice 4", "look alice 10 63 10");
		// Only alice, who chose Dig Mineshaft, is named as receiver, though bob is online too.
		assertEquals("alice received 612 [REDSTONE] particles from 10.0 64.0 10.0 to 15.0 64.0 15.0\n", run("move alice"));
		assertEquals("", run("hold alice 1", "move alice", "hold alice 0", "move alice"));
	}

	@Test
	void staffInDiggingModeDigsTheShaftDownToNine() {
		summon();
		run("cmd alice m", "click alice 4", "look alice 10 63 10", "use alice", "tick 40");
		// Looking at 10 63 10 gives loc 10 64 10, then 11 64 11, then 11 63 11. The first layer is
		// y 63 over x and z 11 to 15, and y 62 is still stone after 40 ticks.
		assertEquals("AIR\nAIR\nSTONE\n", run("block 11 63 11", "block 15 63 15", "block 11 62 11"));
		// add and subtract change the one Location the walk goal holds, so the minion ends at 11
		// 63 11.
		assertTrue(run("entities").contains("\"alice's Minion\" at 11.00 63.00 11.00"));
		// Layers 63 down to 9 are 55 layers of 25 blocks, giving 1375 stone drops.
		assertTrue(run("tick 4000", "entities").contains("dropped items: {STONE=1375}"));
		// y 9 is the last layer dug. y 8 and x 16, outside the 5-wide square, stay stone.
		assertEquals("AIR\nSTONE\nSTONE\n", run("block 13 9 13", "block 13 8 13", "block 16 9 13"));
		// Digging mode was chosen once, so this staff use only walks the minion and digs nothing.
		assertEquals("STONE\n", run("look alice 20 63 20", "use alice", "tick 80", "block 21 63 21"));
	}

	@Test
	void debugPrintsTheEntityUuid() {
		summon();
		// The expected output of interacting with the minion is its UUID alone.
		assertEquals(data().getString("Minions.1") + "\n", run("interact alice " + data().getString("Minions.1")));
	}

	@Test
	void disableRemovesMinions() {
		summon();
		out.reset();
		// Stopping runs onDisable, which removes the minion found by its stored UUID and zeroes
		// the count.
		server.stop();
		assertTrue(printed().endsWith("Removed a Minion\n[Minions] Successfully disabled everything.\n"));
		assertEquals(0, data().getInt("Minions.count"));
		assertFalse(run("entities").contains("Minion"));
	}

	@Test
	void checkItemWantsTheMarkerLoreAndAName() {
		// checkItem needs a non-null item whose lore is exactly one space line and which has a
		// display name. Lore "other" fails even with the name kept.
		Minions plugin = new Minions();
		ItemStack item = new ItemStack(Material.ARROW);
		assertFalse(plugin.checkItem(null));
		assertFalse(plugin.checkItem(item));
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(" "));
		item.setItemMeta(meta);
		assertFalse(plugin.checkItem(item));
		assertTrue(plugin.checkItem(plugin.nameItemStack(item, "Anything")));
		meta = item.getItemMeta();
		meta.setLore(Arrays.asList("other"));
		item.setItemMeta(meta);
		assertFalse(plugin.checkItem(item));
	}
}
