// Stand-in of the 1.8 server: a player interacts.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {

	private final Player player;

	/**
	 * Takes only the player, unlike Bukkit's, which also takes action, item, block and face.
	 */
	public PlayerInteractEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
