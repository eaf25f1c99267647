/*
 * Replaces colon-wrapped codes such as ":fire:" in player chat and console commands with emoji
 * glyphs, some prefixed with § color codes. A fixed map of five codes is filled on enable, and
 * codes listed under disabled-emojis in config.yml are skipped during replacement. The emojitoggle
 * command flips one code in that disabled set and writes the file at once, emojilist shows each
 * code with its status, and the set is saved again on disable.
 */
package me.evil.evilsEmojis;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EvilsEmojis extends JavaPlugin implements Listener {

    /**
     * Keys are the exact text players type and values are the replacement text. The map is filled
     * only in onEnable, and its iteration order is unspecified, so replacement and listing order
     * are not fixed.
     */
    private final Map<String, String> emojiMap = new HashMap<>();
    /**
     * Codes read from the file are added without checking them against emojiMap, so an unknown
     * code here has no effect.
     */
    private final Set<String> disabledEmojis = new HashSet<>();
    private File configFile;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);

        emojiMap.put(":skull:", "☠");
        // The value starts with §x followed by six §-prefixed hex digits, which selects an RGB
        // color for the glyph.
        emojiMap.put(":fire:", "§x§F§F§5§7§3§3🔥");
        emojiMap.put(":sob:", "§9😭");
        emojiMap.put(":100:", "§c💯");
        emojiMap.put(":speaking:", "§9🗣");

        loadConfig();
        getLogger().info("Evil's Emojis plugin enabled!");
    }

    @Override
    public void onDisable() {
        saveCustomConfig();
        getLogger().info("Evil's Emojis plugin disabled!");
    }

    private void loadConfig() {
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }

        configFile = new File(getDataFolder(), "config.yml");

        // A new file gets an empty list under disabled-emojis, so the key exists for later edits.
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
                config = YamlConfiguration.loadConfiguration(configFile);
                config.set("disabled-emojis", new ArrayList<>());
                saveCustomConfig();
            } catch (IOException e) {
                getLogger().severe("Could not create config.yml: " + e.getMessage());
            }
        } else {
            config = YamlConfiguration.loadConfiguration(configFile);
        }

        if (config.contains("disabled-emojis")) {
            // Repeated entries in the YAML list collapse into one set member.
            disabledEmojis.addAll(config.getStringList("disabled-emojis"));
        }
    }

    private void saveCustomConfig() {
        // If loading never assigned config, nothing is written.
        if (config == null) {
            return;
        }

        // YAML stores a list, so the set is copied into one, in the set's iteration order.
        config.set("disabled-emojis", new ArrayList<>(disabledEmojis));
        try {
            config.save(configFile);
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e.getMessage());
        }
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();

        // String.replace swaps every occurrence, so "gg :skull::skull:" becomes "gg ☠☠".
        for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
            if (!disabledEmojis.contains(entry.getKey())) {
                message = message.replace(entry.getKey(), entry.getValue());
            }
        }

        event.setMessage(message);
    }

    @EventHandler
    public void onConsoleCommand(ServerCommandEvent event) {
        // Only commands issued from the console are rewritten. For example, "say :100:" broadcasts
        // the red glyph.
        if (event.getSender() instanceof ConsoleCommandSender) {
            String command = event.getCommand();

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
            // Returning true after the custom usage text stops Bukkit from also printing its own
            // usage message.
            if (args.length != 1) {
                sender.sendMessage("§cUsage: /emojitoggle <emoji>");
                return true;
            }

            String emojiCode = args[0];

            // Matching is exact and case-sensitive, colons included, so "skull" is rejected.
            if (!emojiMap.containsKey(emojiCode)) {
                sender.sendMessage("§cEmoji not found: " + emojiCode);
                return true;
            }

            if (disabledEmojis.contains(emojiCode)) {
                disabledEmojis.remove(emojiCode);
                sender.sendMessage("§aEmoji enabled: " + emojiMap.get(emojiCode));
            } else {
                disabledEmojis.add(emojiCode);
                sender.sendMessage("§cEmoji disabled: " + emojiMap.get(emojiCode));
            }

            // Writing here keeps the toggle even if onDisable never runs.
            saveCustomConfig();
            return true;
        }

        if (command.getName().equalsIgnoreCase("emojilist")) {
            sender.sendMessage("§6Available Emojis:");
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                String emojiCode = entry.getKey();
                String status = disabledEmojis.contains(emojiCode) ? "§cDisabled" : "§aEnabled";
                sender.sendMessage("§e" + emojiCode + " §7->§r " + entry.getValue() + " §8[" + status + "§8]");
            }
            return true;
        }

        // Returning false for any other command name lets Bukkit report its usage.
        return false;
    }
}
