// Stand-in of the 1.8 server: an event.
package org.bukkit.event;

/**
 * Declares no getHandlers, unlike Bukkit's Event.
 */
public abstract class Event {
}
