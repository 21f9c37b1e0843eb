// Stand-in of the 1.8 server: the meta of an item, its lore alone.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);
}
