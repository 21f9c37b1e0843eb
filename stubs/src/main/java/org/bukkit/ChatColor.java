// Stand-in of the 1.8 server: a chat color.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only GRAY, unlike Bukkit's full set.
	 */
	GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
