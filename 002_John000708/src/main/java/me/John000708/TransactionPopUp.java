/*
 * Plugin that looks up a Vault Economy service after a delay, records each online player's balance
 * in the shared econPlayers map, and starts EconomyCheckTask once per second (20 ticks). Join and
 * quit handlers add players to that map and remove them from it. Update events from the task spawn
 * an invisible armor stand near the player, named with a configured increase or decrease message
 * that shows the amount; the stand floats upward and is then removed.
 */
package me.John000708;

import java.util.HashMap;

import me.John000708.events.PlayerEconomyUpdateEvent;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class TransactionPopUp extends JavaPlugin implements Listener {

    /**
     * Stays null until setupEconomy finds a provider; EconomyCheckTask reads both static fields
     * directly.
     */
    public static Economy economy;
    public static HashMap<Player, Double> econPlayers = new HashMap<>();

    @Override
    public void onEnable() {
        // Economy lookup and initial balances are taken after a short delay
        new BukkitRunnable() {
            @Override
            public void run() {
                if (setupEconomy()) {
                    for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                        econPlayers.put(onlinePlayer, economy.getBalance(onlinePlayer));
                    }
                }
            }
        }.runTaskLater(this, 40);
        new EconomyCheckTask().runTaskTimer(this, 0, 20);


        Bukkit.getPluginManager().registerEvents(this, this);

            getConfig().options().copyDefaults(true);
            saveConfig();

            getLogger().info("TransactionPopUp has successfully been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("TransactionPopUp has been disabled!!");
    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        // Returns false when no provider is registered, in which case no balances are recorded.
        return (economy != null);
    }

    @EventHandler
    public void onPlayerEconomyUpdate(PlayerEconomyUpdateEvent e) {
        if (!e.getPlayer().hasPermission("moneypopup")) {
            return;
        }
        // Spawned 1.5 blocks below eye level.
        ArmorStand armorStand = e.getPlayer().getWorld().spawn(e.getPlayer().getEyeLocation().subtract(0, 1.5, 0), CraftArmorStand.class);
        double difference = e.getCurrentBalance() - e.getPrevBalance();
        String stringDifference = String.valueOf(difference);
        armorStand.setVisible(false);
        armorStand.setGravity(false);
        if (difference>0) {
            armorStand.setCustomName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("money-increase-message")).replace("%amount%", stringDifference));
        } else {
            // Example: previous 100, current 75 gives -25.0 and the text "-25.0", which becomes
            // "25.0" in the decrease message.
            stringDifference = stringDifference.replace("-", "");
            armorStand.setCustomName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("money-decrease-message")).replace("%amount%", stringDifference));
        }
        armorStand.setCustomNameVisible(true);
        // Let the name float upwards for 10 ticks, then remove the stand
        new BukkitRunnable() {
            int counter = 0;
            @Override
            public void run() {
                // Runs once per tick, so over 10 ticks the stand rises 10 × 0.1 = 1 block and is
                // removed on the 11th run.
                if (counter != 10) {
                    armorStand.teleport(armorStand.getLocation().add(0, 0.1, 0));
                    counter++;
                } else {
                    armorStand.remove();
                    cancel();
                }
            }
        }.runTaskTimer(this, 0, 1);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // Players who join before the economy is found are not added here; the delayed setup
        // records them if they are still online.
        if (economy != null) {
            econPlayers.put(e.getPlayer(), economy.getBalance(e.getPlayer()));
        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e) {
        // Removing the player stops balance checks for them after they leave.
        econPlayers.remove(e.getPlayer());
    }
}
