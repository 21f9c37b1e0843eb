// For the tests: a revision that the plugin has no class for.
package org.bukkit.craftbukkit.v1_8_R4;

/**
 * Adds nothing to BaseServer; only its package name differs.
 */
public class CraftServer extends org.bukkit.craftbukkit.BaseServer {
}
