// Stand-in of the 1.8 server: the base of a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/**
	 * Public here, with three arguments; Bukkit's is package-private and called by its plugin
	 * loader.
	 */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * A plain Logger named after the plugin, not Bukkit's PluginLogger, which prefixes messages.
	 */
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream stored = configFile.exists() ? new FileInputStream(configFile) : null;
					InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(stored, bundled);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(bundled, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
