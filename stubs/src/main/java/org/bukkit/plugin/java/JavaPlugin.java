// Stand-in for the Bukkit API: a plugin, its logger and its config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private Logger logger;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, String name, File dataFolder) {
        this.server = server;
        logger = Logger.getLogger(name);
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public Server getServer() { return server; }

    public Logger getLogger() { return logger; }

    public void saveDefaultConfig() {
        if (!configFile.exists()) saveConfig();
    }

    /**
     * Reads the saved file if present, else the bundled config.yml; Bukkit always loads the file
     * and keeps the bundled values only as defaults behind it.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            Files.writeString(configFile.toPath(), new Yaml().dumpAsMap(getConfig().values));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
