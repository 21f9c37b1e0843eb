// Stand-in of the 1.8 server: a plugin's config.yml.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(InputStream stored, InputStream bundled) {
		values = load(stored);
		defaults = load(bundled);
	}

	private static Map<String, Object> load(InputStream stream) {
		Map<String, Object> map = stream == null ? null : new Yaml().load(stream);
		return map == null ? new HashMap<>() : map;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public boolean getBoolean(String path) {
		// Defaults apply only with copyDefaults on, unlike Bukkit, which falls back to them
		// regardless.
		Object value = values.containsKey(path) || !options.copyDefaults ? values.get(path) : defaults.get(path);
		return Boolean.TRUE.equals(value);
	}
}
