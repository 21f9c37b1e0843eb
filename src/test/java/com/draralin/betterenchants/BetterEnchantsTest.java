/*
 * Loads the plugin from target/classes into a CraftServer chosen by revision name and checks, as
 * text, what it does to a player's items. start resets config.yml, captures the plugin's log
 * messages, then loads and enables the plugin. interact puts a stack in the held slot, fires a
 * PlayerInteractEvent and renders the held stack, and the tests compare that text with exact
 * strings. Event calls use the manager that start sets, so start must run first in each test.
 */
package com.draralin.betterenchants;

import static org.bukkit.craftbukkit.Main.item;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BetterEnchantsTest {

	/**
	 * BaseServer.loadPlugin puts the data folder beside the loaded path, under the plugin's name,
	 * so loading target/classes puts the config here.
	 */
	static final File CONFIG = new File("target/BetterEnchants/config.yml");
	static final Logger LOGGER = Logger.getLogger("BetterEnchants");
	final List<String> log = new ArrayList<>();
	final CraftPlayer player = new CraftPlayer();
	PluginManager manager;
	Plugin plugin;

	void start(String revision, String config) throws Exception {
		CONFIG.getParentFile().mkdirs();
		CONFIG.delete();
		if (config != null) Files.write(CONFIG.toPath(), config.getBytes());
		// The filter records each message and returns the result of add, which is true for an
		// ArrayList, so records are still published as well as captured.
		LOGGER.setFilter(record -> log.add(record.getMessage()));
		Server server = (Server) Class.forName("org.bukkit.craftbukkit.v1_8_" + revision + ".CraftServer").newInstance();
		Bukkit.setServer(server);
		manager = server.getPluginManager();
		plugin = manager.loadPlugin(new File("target/classes"));
		manager.enablePlugin(plugin);
	}

	String interact(ItemStack item) {
		player.setItemInHand(item);
		manager.callEvent(new PlayerInteractEvent(player));
		// String.valueOf turns an empty hand into the text "null", which the last assertion of
		// eachRevisionThroughItsOwnClasses expects.
		return String.valueOf(player.getItemInHand());
	}

	@Test
	void enableRegistersLogsAndSavesConfigThenDisableLogs() throws Exception {
		start("R3", null);
		assertEquals(Arrays.asList("BetterEnchants has been enabled! (V.1.0)"), log);
		assertEquals("numerals: true\n", new String(Files.readAllBytes(CONFIG.toPath())));
		assertEquals("BOW lore=[§7Power III] HideFlags=true", interact(item("BOW:ARROW_DAMAGE=3")));
		manager.disablePlugin(plugin);
		assertEquals("BetterEnchants has been disabled!", log.get(1));
	}

	@Test
	void interactAddsLinesAfterOwnLoreOnce() throws Exception {
		start("R3", null);
		ItemStack sword = item("DIAMOND_SWORD:DAMAGE_ALL=5,FIRE_ASPECT=2");
		ItemMeta meta = sword.getItemMeta();
		meta.setLore(Arrays.asList("mine"));
		sword.setItemMeta(meta);
		String done = "DIAMOND_SWORD lore=[mine, §7Sharpness V, §7Fire Aspect II] HideFlags=true";
		assertEquals(done, interact(sword));
		// Feeding the result back in must give the same text. That holds only if the already
		// flagged stack is skipped and its lines are not appended twice.
		assertEquals(done, interact(player.getItemInHand()));
	}

	@Test
	void inventoryOpenDoesEverySlotOfAPlayerOnly() throws Exception {
		start("R3", null);
		ItemStack[] contents = new ItemStack[36];
		contents[1] = item("BOW:ARROW_DAMAGE=3");
		contents[35] = item("BOW:ARROW_FIRE=1");
		player.setContents(contents);
		player.setArmorContents(new ItemStack[] {null, null, item("DIAMOND_CHESTPLATE:PROTECTION_ENVIRONMENTAL=4"), null});
		manager.callEvent(new InventoryOpenEvent(player));
		assertEquals("[null, BOW lore=[§7Power III] HideFlags=true]", Arrays.toString(Arrays.copyOf(player.getContents(), 2)));
		assertEquals("BOW lore=[§7Flame I] HideFlags=true", player.getContents()[35].toString());
		assertEquals("[null, null, DIAMOND_CHESTPLATE lore=[§7Protection IV] HideFlags=true, null]",
				Arrays.toString(player.getArmorContents()));
		// touching a viewer that is not a Player would fail on these nulls
		manager.callEvent(new InventoryOpenEvent((HumanEntity) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {HumanEntity.class}, (proxy, method, args) -> null)));
	}

	@Test
	void numeralsOptionAndBundledDefault() throws Exception {
		start("R3", "numerals: false\n");
		assertEquals("BOW lore=[§7Power 3] HideFlags=true", interact(item("BOW:ARROW_DAMAGE=3")));
		// A config without numerals still gives Roman levels through the bundled default. The
		// assertion after it shows that an existing file is not overwritten with the defaults.
		start("R3", "other: 1\n");
		assertEquals("BOW lore=[§7Power III] HideFlags=true", interact(item("BOW:ARROW_DAMAGE=3")));
		assertEquals("other: 1\n", new String(Files.readAllBytes(CONFIG.toPath())));
	}

	@Test
	void otherRevisionKeepsEveryItem() throws Exception {
		// On R4 the held stack and the armor must come back untouched, with no lore and no
		// HideFlags part in their text.
		start("R4", null);
		player.setArmorContents(new ItemStack[] {item("BOW")});
		interact(item("BOW"));
		manager.callEvent(new InventoryOpenEvent(player));
		assertEquals("BOW lore=null[BOW lore=null]", player.getItemInHand() + Arrays.toString(player.getArmorContents()));
	}

	// and the rules: Punch for ARROW_KNOCKBACK; Roman 4, 14 and 0; AIR, a plain BOW and an empty hand kept
	@ParameterizedTest
	@ValueSource(strings = {"R1", "R2", "R3"})
	void eachRevisionThroughItsOwnClasses(String revision) throws Exception {
		start(revision, null);
		// The zero level shows as "Flame " with a trailing space, since the Roman form of 0 is
		// empty.
		assertEquals("BOW lore=[§7Power IV, §7Punch XIV, §7Flame ] HideFlags=true",
				interact(item("BOW:ARROW_DAMAGE=4,ARROW_KNOCKBACK=14,ARROW_FIRE=0")));
		// The held stack's class must be that revision's CraftItemStack, which shows the result
		// was built through that revision's own classes.
		assertEquals("org.bukkit.craftbukkit.v1_8_" + revision + ".inventory.CraftItemStack",
				player.getItemInHand().getClass().getName());
		assertEquals("AIR lore=null", interact(new ItemStack(Material.AIR)));
		assertEquals("BOW lore=null", interact(item("BOW")));
		assertEquals("null", interact(null));
	}
}
