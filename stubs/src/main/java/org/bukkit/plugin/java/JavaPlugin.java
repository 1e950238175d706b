// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): what a plug-in's main class gets
// from the server that loads it (StandInServer here).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private String name;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	// Called by the server before onEnable, with what plugin.yml declares
	final void init(String name, File dataFolder, Iterable<?> commandNames) {
		this.name = name;
		this.dataFolder = dataFolder;
		for (Object commandName : commandNames) {
			commands.put(String.valueOf(commandName), new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	// The command that plugin.yml declares under this name, else null
	public PluginCommand getCommand(String name) {
		// Matches the name's case exactly; Bukkit lower-cases the name first.
		return commands.get(name);
	}
}
