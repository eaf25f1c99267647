/*
 * Rewrites emoji codes such as ":fire:" into their symbols in player chat and in commands typed at
 * the console. Replacements come from a code-to-text map filled once in onEnable. The /emojitoggle
 * command flips a code in or out of a disabled set, which both text handlers check before
 * replacing. A disabled code is left as typed.
 */
package me.evil.evilsEmojis;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EvilsEmojis extends JavaPlugin implements Listener {

    /**
     * Keys are the literal codes matched in text; values are the replacement, some led by § color
     * codes so the symbol shows colored.
     */
    private final Map<String, String> emojiMap = new HashMap<>();
    /**
     * Only holds codes that exist in emojiMap, because onCommand rejects unknown codes before
     * adding.
     */
    private final Set<String> disabledEmojis = new HashSet<>();

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);

        // Add your custom emojis and emoticons to the map
        emojiMap.put(":skull:", "☠");
        emojiMap.put(":fire:", "§x§F§F§5§7§3§3\uD83D\uDD25");
        emojiMap.put(":sob:", "§9\uD83D\uDE2D");
        emojiMap.put(":100:", "§c\uD83D\uDCAF");
        emojiMap.put(":speaking:", "§9\uD83D\uDDE3");

        getLogger().info("Evil's Emojis plugin enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("Evil's Emojis plugin disabled!");
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();

        // Replace emojis and emoticons in the message
        for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
            if (!disabledEmojis.contains(entry.getKey())) {
                message = message.replace(entry.getKey(), entry.getValue());
            }
        }

        event.setMessage(message);
    }

    @EventHandler
    public void onConsoleCommand(ServerCommandEvent event) {
        // Only console senders are rewritten; other command senders pass through unchanged.
        if (event.getSender() instanceof ConsoleCommandSender) {
            String command = event.getCommand();

            // Replace emojis and emoticons in console commands
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                if (!disabledEmojis.contains(entry.getKey())) {
                    command = command.replace(entry.getKey(), entry.getValue());
                }
            }

            event.setCommand(command);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("emojitoggle")) {
            if (args.length != 1) {
                sender.sendMessage("§cUsage: /emojitoggle <emoji>");
                return true;
            }

            String emojiCode = args[0];
            if (!emojiMap.containsKey(emojiCode)) {
                sender.sendMessage("§cEmoji not found: " + emojiCode);
                return true;
            }

            // Checking membership first makes the command a toggle: running it twice on the same
            // code restores the original state.
            if (disabledEmojis.contains(emojiCode)) {
                disabledEmojis.remove(emojiCode);
                sender.sendMessage("§aEmoji enabled: " + emojiMap.get(emojiCode));
            } else {
                disabledEmojis.add(emojiCode);
                sender.sendMessage("§cEmoji disabled: " + emojiMap.get(emojiCode));
            }

            return true;
        }

        // Returning false for any other command lets Bukkit report it as unhandled.
        return false;
    }
}
