// Stand-in of Bukkit's Location.
package org.bukkit;

public class Location {
    private final double x, y, z;

    /**
     * No world, yaw or pitch, unlike Bukkit's Location.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location add(double x, double y, double z) {
        return new Location(this.x + x, this.y + y, this.z + z);
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }

    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f", x, y, z);
    }
}
