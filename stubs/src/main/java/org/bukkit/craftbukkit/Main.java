// Stand-in of the 1.8 server: its start, run where plugins/ is. Arguments: [R1|R2|R3] then the
// player's items from the held slot, each as item() reads it, armor: before an armor piece.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Main {

	/**
	 * Unlike CraftBukkit's Main, which parses server options and starts the game, this fires one
	 * interact and one inventory open, prints the items and stops.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		int first = args.length > 0 && args[0].matches("R[123]") ? 1 : 0;
		Server server = (Server) Class.forName("org.bukkit.craftbukkit.v1_8_" + (first == 1 ? args[0] : "R3") + ".CraftServer").newInstance();
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		List<Plugin> plugins = new ArrayList<>();
		new File("plugins").mkdir();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			// Each plugin is enabled right after it loads, unlike Bukkit, which loads all before
			// enabling any.
			plugins.add(manager.loadPlugin(jar));
			manager.enablePlugin(plugins.get(plugins.size() - 1));
		}

		CraftPlayer player = new CraftPlayer();
		ItemStack[] contents = player.getContents();
		ItemStack[] armor = player.getArmorContents();
		int slot = 0;
		int armorSlot = 0;
		for (int i = first; i < args.length; i++) {
			if (args[i].startsWith("armor:")) armor[armorSlot++] = item(args[i].substring(6));
			else contents[slot++] = item(args[i]);
		}
		player.setContents(contents);
		player.setArmorContents(armor);
		manager.callEvent(new PlayerInteractEvent(player));
		manager.callEvent(new InventoryOpenEvent(player));

		System.out.println("held: " + player.getItemInHand());
		contents = player.getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) System.out.println("slot " + i + ": " + contents[i]);
		}
		System.out.println("armor: " + Arrays.toString(player.getArmorContents()));
		for (Plugin plugin : plugins) {
			manager.disablePlugin(plugin);
		}
	}

	/** MATERIAL or MATERIAL:ENCHANTMENT=LEVEL,... ; - for none. */
	public static ItemStack item(String spec) {
		if (spec.equals("-")) return null;
		String[] parts = spec.split(":", 2);
		ItemStack item = new ItemStack(Material.valueOf(parts[0]));
		for (String enchantment : parts.length > 1 ? parts[1].split(",") : new String[0]) {
			String[] pair = enchantment.split("=");
			item.addUnsafeEnchantment(Enchantment.getByName(pair[0]), Integer.parseInt(pair[1]));
		}
		return item;
	}
}
