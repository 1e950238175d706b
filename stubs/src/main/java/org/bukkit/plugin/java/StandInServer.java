// Stand-in for the server that loads a Bukkit plug-in, doing that part alone: it reads plugin.yml
// from the classpath, creates the main class, hands it its name, data folder and commands, and
// enables it. Nobody can join it, so no player is ever online.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer implements Server {

	private static final Logger LOGGER = Logger.getLogger("Server");

	public CommandSender getConsoleSender() {
		return LOGGER::info;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.emptyList();
	}

	public static void main(String[] args) throws Exception {
		// Each line as "[time level]: [logger] message", the plug-in's logger being named after it
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: [%3$s] %5$s%6$s%n");
		Map<?, ?> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = String.valueOf(description.get("name"));
		Map<?, ?> commands = description.get("commands") instanceof Map ? (Map<?, ?>) description.get("commands") : Collections.emptyMap();

		Bukkit.setServer(new StandInServer());
		JavaPlugin plugin = Class.forName(String.valueOf(description.get("main"))).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(name, new File("plugins", name), commands.keySet());
		try {
			// Nothing here ever calls onDisable; Bukkit calls it when the plug-in is disabled or
			// the server stops.
			plugin.onEnable();
			LOGGER.info("Enabled " + name);
		} catch (Throwable t) {
			LOGGER.log(Level.SEVERE, "Error occurred while enabling " + name, t);
		}
	}
}
