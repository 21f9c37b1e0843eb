// Stand-in of the 1.8 server: a plugin.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
