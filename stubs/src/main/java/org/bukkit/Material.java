// Stand-in of the 1.8 server: the item types that runs and tests use.
package org.bukkit;

public enum Material {
	/**
	 * Four types only, unlike Bukkit's full list.
	 */
	AIR, BOW, DIAMOND_CHESTPLATE, DIAMOND_SWORD
}
