// Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): a command that plugin.yml declares.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		// Only stored here, unlike Bukkit, which runs it when the command is used.
		this.executor = executor;
	}
}
