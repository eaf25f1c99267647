// Stand-in for Bukkit's ConsoleCommandSender, written from its callers in EvilsEmojis.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
