// Stand-in of the 1.8 server: a player's inventory and armor.
package org.bukkit.inventory;

public interface PlayerInventory {

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);
}
