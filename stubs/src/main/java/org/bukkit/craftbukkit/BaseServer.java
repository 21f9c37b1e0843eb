// Stand-in of the 1.8 server: the server, its plugin loader, event bus and item factory.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BaseServer implements Server, PluginManager, ItemFactory {

	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager getPluginManager() {
		return this;
	}

	public ItemFactory getItemFactory() {
		return this;
	}

	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(file.getAbsoluteFile().getParentFile(), description.getName()));
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/**
	 * Listeners stay registered, unlike Bukkit, which drops them on disable.
	 */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new SimpleEntry<>(listener, method));
		}
	}

	public void callEvent(Event event) {
		for (Entry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (ReflectiveOperationException e) {
				// A handler's exception propagates, unlike Bukkit, which logs it and calls the
				// remaining handlers.
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Any type gets a lore-only meta, AIR too, unlike CraftBukkit, which gives null for AIR.
	 */
	public ItemMeta getItemMeta(Material material) {
		return new ItemMeta() {
			private List<String> lore;

			public boolean hasLore() {
				return lore != null;
			}

			public List<String> getLore() {
				return lore;
			}

			public void setLore(List<String> lore) {
				this.lore = lore == null ? null : new ArrayList<>(lore);
			}
		};
	}
}
