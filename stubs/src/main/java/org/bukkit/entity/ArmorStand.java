// Stand-in of Bukkit's ArmorStand: prints each move and its removal once named.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ArmorStand {
    private Location location;
    private boolean visible = true, gravity = true, customNameVisible;
    private String customName;

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setGravity(boolean gravity) { this.gravity = gravity; }

    public void setCustomName(String name) { customName = name; }

    public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }

    public Location getLocation() { return location; }

    public boolean teleport(Location location) {
        this.location = location;
        show("moved");
        return true;
    }

    public void remove() {
        Bukkit.getServer().world.entities.remove(this);
        show("removed");
    }

    private void show(String what) {
        if (customName != null) {
            System.out.println(what + ": " + this);
        }
    }

    /**
     * Tests compare this text, while Bukkit's CraftArmorStand prints only its type name.
     */
    @Override
    public String toString() {
        return customName + " at " + location + ", visible " + visible + ", gravity " + gravity + ", name shown " + customNameVisible;
    }
}
