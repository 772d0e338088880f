// Stand-in of Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Player {
    private final Location location;
    private final String[] permissions;

    public Player(Location location, String... permissions) {
        this.location = location;
        this.permissions = permissions;
    }

    public World getWorld() { return Bukkit.getServer().world; }

    public Location getEyeLocation() { return location.add(0, 1.62, 0); }

    /**
     * Only the listed names count, with no op or plugin.yml defaults, unlike Bukkit.
     */
    public boolean hasPermission(String name) { return Arrays.asList(permissions).contains(name); }
}
