// Stand-in of the 1.8 server: the static door to the running server.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any server, unlike Bukkit, which throws once one is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}
}
