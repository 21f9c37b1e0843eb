// Stand-in of the 1.8 server: the options of a config.
package org.bukkit.configuration.file;

/**
 * Only copyDefaults, unlike Bukkit's fuller options.
 */
public class FileConfigurationOptions {

	boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
