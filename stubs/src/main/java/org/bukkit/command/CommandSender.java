// Stand-in for Bukkit's CommandSender, written from its callers in EvilsEmojis.
package org.bukkit.command;

/**
 * One method only, unlike Bukkit's.
 */
public interface CommandSender {

    void sendMessage(String message);
}
