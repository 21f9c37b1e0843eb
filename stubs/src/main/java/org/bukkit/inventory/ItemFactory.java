// Stand-in of the 1.8 server: makes the meta of an item type.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	ItemMeta getItemMeta(Material material);
}
