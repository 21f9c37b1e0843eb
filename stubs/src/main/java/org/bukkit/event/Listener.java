// Stand-in of the 1.8 server: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
