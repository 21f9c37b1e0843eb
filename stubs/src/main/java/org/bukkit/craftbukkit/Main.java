// Stand-in of the 1.8 server: its start. Run it from the folder that holds plugins/, with the
// revision (R1, R2 or R3; R3 when none) and then the player's items, from the held slot:
// MATERIAL or MATERIAL:ENCHANTMENT=LEVEL,... ; - for an empty slot; armor: before an armor piece.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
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

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		int first = args.length > 0 && args[0].matches("R[123]") ? 1 : 0;
		String revision = first == 1 ? args[0] : "R3";
		Server server = (Server) Class.forName("org.bukkit.craftbukkit.v1_8_" + revision + ".CraftServer").newInstance();
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		List<Plugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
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

		System.out.println("held: " + describe(player.getItemInHand()));
		contents = player.getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) System.out.println("slot " + i + ": " + describe(contents[i]));
		}
		armor = player.getArmorContents();
		for (int i = 0; i < armor.length; i++) {
			System.out.println("armor " + i + ": " + describe(armor[i]));
		}
		for (Plugin plugin : plugins) {
			manager.disablePlugin(plugin);
		}
	}

	/** An item from MATERIAL or MATERIAL:ENCHANTMENT=LEVEL,... ; null for -. */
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

	/** Type, lore lines and HideFlags, read through the revision's own CraftItemStack. */
	public static String describe(ItemStack item) throws ReflectiveOperationException {
		if (item == null) return "empty";
		boolean hidden = false;
		if (item.getClass() != ItemStack.class) {
			Object stack = item.getClass().getMethod("asNMSCopy", ItemStack.class).invoke(null, item);
			Object tag = stack.getClass().getMethod("getTag").invoke(stack);
			hidden = tag != null && (Boolean) tag.getClass().getMethod("getBoolean", String.class).invoke(tag, "HideFlags");
		}
		return item.getType() + " lore=" + item.getItemMeta().getLore() + " HideFlags=" + hidden;
	}
}
