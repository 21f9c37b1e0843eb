// Stand-in of the 1.8 server: a human, with an inventory and a held item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
