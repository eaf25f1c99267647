package me.evil.evilsEmojis;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listener that swaps emoji shortcodes for colored emoji in player chat and console commands.
 */
public class EvilsEmojis extends JavaPlugin implements Listener {

    // Map for shortcodes to emojis
    private final Map<String, String> emojiMap = new HashMap<>();

    @Override
    public void onEnable() {
        // Register the event listener
        getServer().getPluginManager().registerEvents(this, this);

        // Initialize emoji shortcodes
        emojiMap.put(":skull:", "\u2620"); // ☠️
        // §x plus six §-prefixed digits gives the RGB color #FF5733.
        emojiMap.put(":fire:", "§x§F§F§5§7§3§3" + "🔥"); // Fire emoji with hex color
        emojiMap.put(":sob:", "§9" + "\uD83D\uDE2D"); // Blue-colored crying emoji
        emojiMap.put(":100:", "§c" + "\uD83D\uDCAF"); // Red-colored 100 emoji
        emojiMap.put(":speaking:", "§9" + "\uD83D\uDDE3"); // Blue talking head emoji

        getLogger().info("Evil's Emojis plugin enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("Evil's Emojis plugin disabled!");
    }

    // Event to handle player chat messages
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();
        // HashMap order is unspecified, so no value may contain another key, or results would
        // vary.
        for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
            message = message.replace(entry.getKey(), entry.getValue());
        }
        event.setMessage(message);
    }

    // Event to handle console commands
    @EventHandler
    public void onConsoleCommand(ServerCommandEvent event) {
        CommandSender sender = event.getSender();

        // Check if the command sender is the console
        if (sender instanceof ConsoleCommandSender) {
            String command = event.getCommand();
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                command = command.replace(entry.getKey(), entry.getValue());
            }
            event.setCommand(command);
        }
    }
}
