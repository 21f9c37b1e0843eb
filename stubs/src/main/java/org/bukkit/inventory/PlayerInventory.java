// Stand-in of the 1.8 server: a player's 36 slots, the first the held one, and 4 armor slots.
package org.bukkit.inventory;

public interface PlayerInventory {

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);
}
