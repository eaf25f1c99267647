// Stand-in for the Minecraft server that hosts a Bukkit plugin, not a game server: it loads one
// plugin, reads lines typed by players and the console, and prints what a user would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface that the server software implements, while this stub is a
 * class that loads and runs a single plugin itself.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private JavaPlugin plugin;
    private Map<?, ?> commands;

    public Server(PrintStream out) {
        this.out = out;
        this.console = out::println;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // loads the plugin in the jar (or classes folder) by its plugin.yml and enables it
    public void load(File path, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, Logger.getLogger(name), new File(pluginsFolder, name));
        plugin.onEnable();
    }

    // "<Name> text" is what a player types, any other line is a console command
    public void run(BufferedReader in) throws Exception {
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            int end = line.indexOf("> ");
            if (line.startsWith("<") && end > 0) {
                String name = line.substring(1, end);
                String text = line.substring(end + 2);
                if (text.startsWith("/")) {
                    dispatch(message -> out.println("[to " + name + "] " + message), text.substring(1));
                } else {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(text);
                    pluginManager.callEvent(event);
                    out.println("<" + name + "> " + event.getMessage());
                }
            } else {
                ServerCommandEvent event = new ServerCommandEvent(console, line);
                pluginManager.callEvent(event);
                dispatch(console, event.getCommand());
            }
        }
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (commands.containsKey(words[0])) {
            // The stub drops the result of onCommand, whereas Bukkit sends the command's usage
            // text from plugin.yml when it returns false.
            plugin.onCommand(sender, new Command(words[0]), words[0], args);
        } else if (words[0].equals("say")) {
            out.println("[Server] " + String.join(" ", args));
        } else {
            out.println("Unknown command: " + words[0]);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new File(args[0]), new File("plugins"));
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
