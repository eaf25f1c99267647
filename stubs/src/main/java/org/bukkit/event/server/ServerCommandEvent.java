// Stand-in for Bukkit's ServerCommandEvent, written from its callers in EvilsEmojis.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit's ServerCommandEvent, this event cannot be cancelled.
 */
public class ServerCommandEvent {

    private final CommandSender sender;
    private String command;

    public ServerCommandEvent(CommandSender sender, String command) {
        this.sender = sender;
        this.command = command;
    }

    public CommandSender getSender() {
        return sender;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
