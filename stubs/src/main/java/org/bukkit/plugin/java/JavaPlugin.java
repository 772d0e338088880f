// Stand-in of Bukkit's JavaPlugin; its config.yml is in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private String name;
    private FileConfiguration config;

    public void init(String name) throws IOException {
        this.name = name;
        config = new FileConfiguration(new File("plugins/" + name, "config.yml"), getClass().getResourceAsStream("/config.yml"));
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() { return Bukkit.getServer(); }

    /**
     * A plain named Logger, so records carry no plugin prefix, unlike Bukkit's PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(name); }

    public FileConfiguration getConfig() { return config; }

    public void saveConfig() { config.save(); }
}
