// Stand-in for the Bukkit API (org.bukkit.command.Command): the command a sender ran, handed to its executor.
package org.bukkit.command;

public abstract class Command {
}
