package me.PelroVia.Minions;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, loaded on first use.
 */
public class ConfigAccessor {

	private JavaPlugin plugin;
	private File configFile;
	private FileConfiguration fileConfiguration;

	public ConfigAccessor(JavaPlugin plugin, String fileName) {
		this.plugin = plugin;
		this.configFile = new File(plugin.getDataFolder(), fileName);
	}

	public FileConfiguration getConfig() {
		if (fileConfiguration == null)
			fileConfiguration = YamlConfiguration.loadConfiguration(configFile);
		return fileConfiguration;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			System.out.println("[Minions] Could not save " + configFile + ": " + e);
		}
	}

	// Copies the jar's file of the same name into the data folder unless it is there already.
	public void saveDefaultConfig() {
		if (!configFile.exists())
			plugin.saveResource(configFile.getName(), false);
	}
}
