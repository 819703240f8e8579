// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Bukkit's Server is an interface with no such entry point; here main loads plugin.yml,
     * enables the plugin, then treats each console line as a join, a player's command or a console
     * command until input ends.
     */
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        Server server = new Server();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, name, new File(args.length > 0 ? args[0] : "plugins", name));
        plugin.onEnable();

        Map<String, Player> players = new HashMap<>();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("join")) {
                Player player = new Player(words[1], words.length > 5
                        ? new Location(Bukkit.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]))
                        : new Location(Bukkit.getWorlds().get(0), 0, 64, 0));
                players.put(words[1], player);
                server.pluginManager.callEvent(new PlayerJoinEvent(player));
                System.out.println(words[1] + " is at " + player.getLocation());
                continue;
            }
            CommandSender sender = System.out::println;
            if (players.containsKey(words[0]) && words.length > 1) {
                sender = players.get(words[0]);
                words = Arrays.copyOfRange(words, 1, words.length);
            }
            if (commands.containsKey(words[0])) {
                plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                sender.sendMessage("Unknown command " + words[0]);
            }
        }
        plugin.onDisable();
    }
}
