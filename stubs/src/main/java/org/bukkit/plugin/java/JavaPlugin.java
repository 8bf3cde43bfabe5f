// Stand-in for Bukkit's JavaPlugin and its configuration.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File dataFolder;
	private Map<String, Object> values;
	private Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public JavaPlugin getConfig() {
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String getString(String path) {
		// Paths are flat map keys here, so a dotted path does not reach into nested YAML sections
		// as it does in Bukkit.
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void reloadConfig() {
		values = new LinkedHashMap<>();
		try (Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
			values.putAll(new Yaml().<Map<String, Object>>load(reader));
		} catch (NoSuchFileException e) {
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		dataFolder.mkdirs();
		try (Writer writer = Files.newBufferedWriter(new File(dataFolder, "config.yml").toPath())) {
			writer.write(new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
