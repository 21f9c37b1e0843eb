// Stand-in of the 1.8 server: a player and its inventory.
package org.bukkit.craftbukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player, PlayerInventory {

	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory getInventory() {
		return this;
	}

	/**
	 * Always slot 0, unlike Bukkit, where any hotbar slot can be held.
	 */
	public ItemStack getItemInHand() {
		return contents[0];
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = items.clone();
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items.clone();
	}
}
