// Stand-in of the 1.8 server: an item stack of the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type);
		enchantments.putAll(stack.enchantments);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Fresh meta carrying only the stored lore.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta copy = Bukkit.getItemFactory().getItemMeta(type);
		if (meta != null) copy.setLore(meta.getLore());
		return copy;
	}

	/**
	 * Keeps only the lore and always returns true, unlike Bukkit, which keeps all meta.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : Bukkit.getItemFactory().getItemMeta(type);
		if (meta != null) meta.setLore(itemMeta.getLore());
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<>(enchantments);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return type + " lore=" + (meta == null ? null : meta.getLore());
	}
}
