// Stand-in of Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;
    private boolean cancelled;

    /**
     * Returns nothing, unlike Bukkit, which returns the scheduled BukkitTask.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, -1); }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        wait = Math.max(delay, 1);
        this.period = period;
        plugin.getServer().tasks.add(this);
    }

    public void cancel() { cancelled = true; }

    // Runs the task when due; tells whether it is over.
    public boolean tick() {
        if (!cancelled && --wait == 0) {
            wait = period;
            run();
        }
        return cancelled || wait < 0;
    }
}
