// Stand-in of Bukkit's Bukkit.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    /**
     * Gives the server itself, unlike Bukkit's PluginManager.
     */
    public static Server getPluginManager() { return server; }

    public static List<Player> getOnlinePlayers() { return server.players; }
}
