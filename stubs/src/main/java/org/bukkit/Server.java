// Stand-in of the 1.8 server: the server that plugins see.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

/**
 * Two methods only, unlike Bukkit's full interface.
 */
public interface Server {

	PluginManager getPluginManager();

	ItemFactory getItemFactory();
}
