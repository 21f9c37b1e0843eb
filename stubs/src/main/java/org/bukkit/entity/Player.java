// Stand-in of the 1.8 server: a player.
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
