// Stand-in for the Bukkit API (org.bukkit.configuration.file.FileConfigurationOptions).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	// No defaults are ever set on a configuration in this stand-in (the plug-in ships no config.yml),
	// so copying them, or not, changes nothing
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
