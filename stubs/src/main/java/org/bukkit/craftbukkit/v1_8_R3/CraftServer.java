// Stand-in of the 1.8 server: the v1_8_R3 server.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.craftbukkit.BaseServer;

public class CraftServer extends BaseServer {
}
