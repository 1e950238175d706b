// Stand-in for the Bukkit API (org.bukkit.Server): what this plug-in asks of the server it runs in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface Server {

	CommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();
}
