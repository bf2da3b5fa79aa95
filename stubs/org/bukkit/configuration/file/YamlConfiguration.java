// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** A YAML file read by SnakeYAML; a path such as "psi.pk_fire.a.pp" goes down its maps. */
public class YamlConfiguration {
	private final Map<?, ?> root;

	private YamlConfiguration(Object loaded) {
		root = loaded instanceof Map ? (Map<?, ?>) loaded : new LinkedHashMap<Object, Object>();
	}

	/** The file's settings; none when it cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			return loadConfiguration(in);
		} catch (IOException ex) {
			return new YamlConfiguration(null);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		return new YamlConfiguration(new Yaml().load(reader));
	}

	/** The top-level keys. */
	public Set<String> getKeys(boolean deep) {
		// deep is ignored, so only top-level keys come back. With true, Bukkit also gives the
		// nested paths.
		Set<String> keys = new LinkedHashSet<String>();
		for (Object key : root.keySet())
			keys.add(String.valueOf(key));
		return keys;
	}

	public Object get(String path) {
		Object at = root;
		for (String part : path.split("\\.")) {
			if (!(at instanceof Map))
				return null;
			at = ((Map<?, ?>) at).get(part);
		}
		return at;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
