/*
 * Teleports every joining player to one stored world and x, y, z position, and lets a command
 * switch this on or off and record the position. The config file holds the shared state: the
 * enabled flag, world name and coordinates. Commands write these values, and the join listener
 * registered in onEnable reads them back on each join. The listener falls back to the first loaded
 * world when no world is stored or the stored one is not loaded.
 */
package nl.calvevo.TPonJoin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin  {

/**
 * Mirrors the config flag when the plugin starts and when enable or disable runs, but joins and
 * the check command read the config through isPluginEnabled instead.
 */
boolean enabled = false;
/**
 * Set in onEnable before the listener is registered, so the anonymous listener can reach the
 * plugin's config through it.
 */
public Main main;

@Override
public void onEnable(){
    getLogger().info("TPonJoin 1.1 by ExampleDev enabled");
    // Writes the bundled config.yml only when no config file exists yet, so values already saved
    // are kept.
    saveDefaultConfig();
    enabled = isPluginEnabled();
    main = this;

    getServer().getPluginManager().registerEvents(new Listener() {
        @EventHandler
        public void playerJoin(PlayerJoinEvent event){
            // Read from the config on every join, so enable and disable take effect without a
            // restart.
            if (isPluginEnabled()){
                String worldname = main.getConfig().getString("world");
                World w; double x; double y; double z;

                // Fall back to the first loaded world and store it in the config
                if (worldname == null) {
                    // The first entry of getWorlds is the server's default world.
                    w = Bukkit.getWorlds().get(0);
                    main.getConfig().set("world", Bukkit.getWorlds().get(0).getName());
                    main.saveConfig();
                }
                else {
                    w = Bukkit.getWorld(worldname);
                    // The configured world is not loaded. This falls back to the first world and
                    // keeps the saved name for when that world is loaded.
                    if (w == null){
                        w = Bukkit.getWorlds().get(0);
                    }
                }
                // Bukkit's getDouble yields 0 for a key that has neither a value nor a default, so
                // an unset location sends players to 0, 0, 0.
                x = main.getConfig().getDouble("x");
                y = main.getConfig().getDouble("y");
                z = main.getConfig().getDouble("z");

                getLogger().info("Forced player to join on the TPonJoin coordinates.");
                // This Location constructor sets yaw and pitch to 0, so the player's facing is not
                // restored.
                event.getPlayer().teleport(new Location(w, x, y, z));
            }
        }
    }, this);
}

@Override
public void onDisable(){
    getLogger().info("TPonJoin 1.1 by ExampleDev disbled");
}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    Player p = null; boolean player = false;

    // Any other argument count skips to the info message below and returns true.
    if (args.length == 1){

        if (sender instanceof Player) {
            player = true;
            p = (Player) sender;
        }

        // The command name matches in any case, but subcommands need exact lowercase, so "Enable"
        // falls through to the info message.
        if (cmd.getName().equalsIgnoreCase("tponjoin")){

            if (args[0].equals("enable")){
                // Saved to disk so the state survives a restart and the join listener sees it.
                getConfig().set("enabled", true);
                saveConfig();
                enabled = true;
                sender.sendMessage("§3[TPonJoin]§f TPonJoin enabled");
                getLogger().info("TPonJoin enabled, players will forced to spawn on the coordinates of TPonJoin when they join.");
                return true;
            }

            else if (args[0].equals("disable")){
                getConfig().set("enabled", false);
                saveConfig();
                enabled = false;
                sender.sendMessage("§3[TPonJoin]§f TPonJoin disabled");
                getLogger().info("TPonJoin disabled, players will not forced to spawn on the coordinates of TPonJoin when they join.");
                return true;
            }

            else if (args[0].equals("check")){
                if (isPluginEnabled()) {
                    sender.sendMessage("§3[TPonJoin]§f TPonJoin is enabled, players will tp when they join.");
                } else {
                    sender.sendMessage("§3[TPonJoin]§f TPonJoin is disabled, players will not tp when they join.");
                }
                return true;
            }

            else if (args[0].equals("setlocation")){
                // Only a player has a position to record, so the console gets an error message
                // instead.
                if (player){
                    String worldname = p.getLocation().getWorld().getName();
                    double x = p.getLocation().getX();
                    double y = p.getLocation().getY();
                    double z = p.getLocation().getZ();

                    // Stores only the world name and x, y, z, not yaw or pitch, and works whether
                    // or not teleporting is enabled.
                    getConfig().set("world", worldname);
                    getConfig().set("x", x);
                    getConfig().set("y", y);
                    getConfig().set("z", z);
                    saveConfig();
                    sender.sendMessage("§3[TPonJoin]§f Spawn location set on "+x+", "+y+", "+z);
                    getLogger().info("Spawn location set on "+x+", "+y+", "+z);

                } else {
                    sender.sendMessage("§3[TPonJoin]§f Player only command!");
                }
            }

            else if (args[0].equals("help")){
                sender.sendMessage("§3[TPonJoin]§f The follow commands are admin only:");
                sender.sendMessage("§3/tponjoin enable §fEnable players will tp on join");
                sender.sendMessage("§3/tponjoin disable §fDisable players will tp on join");
                sender.sendMessage("§3/tponjoin check §fCheck if TPonJoin is enabled");
                sender.sendMessage("§3/tponjoin setlocation §fSet location players will tp after joining. (If plugin is enabled)");
            }
            else {
                // Reached for any unrecognised single argument.
                sender.sendMessage("§3[TPonJoin] §fTPonJoin, made by ExampleDev. Use /tponjoin help for all commands.");
            }

            return true;
        }
        // Returning false makes Bukkit show the command's usage text.
        return false;
    }

    sender.sendMessage("§3[TPonJoin] §fTPonJoin, made by ExampleDev. Use /tponjoin help for all commands.");
    return true;
}

public boolean isPluginEnabled(){
    // A key missing from both the file and the defaults reads as false, so teleporting stays off.
    if (getConfig().getBoolean("enabled")){
        return true;
    } else {
        return false;
    }
}

}
