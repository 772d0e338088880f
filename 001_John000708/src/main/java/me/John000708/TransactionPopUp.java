/*
 * Keeps a cache of online players' balances and shows each change as a floating coloured amount
 * that rises and then vanishes. EconomyCheckTask compares balances from the Vault economy provider
 * with the cache and fires PlayerEconomyUpdateEvent, which onPlayerEconomyUpdate turns into a
 * label. Join and quit handlers keep the cache in step with who is online.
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

public class TransactionPopUp extends JavaPlugin implements Listener{

    public static Economy economy;
    /**
     * Last-seen balance per player, filled only once an economy provider has been found.
     */
    public static HashMap<Player, Double> econPlayers = new HashMap<>();


    @Override
    public void onEnable() {
        // The provider lookup and initial fill run 40 ticks after enabling; until then the map
        // stays empty, so the check task has nothing to compare.
        new BukkitRunnable(){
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
        return (economy != null);
    }


    @EventHandler
    public void onPlayerEconomyUpdate(PlayerEconomyUpdateEvent e) {
        ArmorStand aS = e.getPlayer().getWorld().spawn(e.getPlayer().getEyeLocation().subtract(0, 1.5, 0), CraftArmorStand.class);
        double difference = e.getCurrentBalance() - e.getPrevBalance();
        aS.setVisible(false);
        aS.setGravity(false);
        if (difference > 0) {
            aS.setCustomName(ChatColor.GREEN + "+ $" + difference);
        } else {
            // Reached for any decrease, e.g. 100.0 to 75.0 gives -25.0, shown as "- $25.0" with
            // the sign stripped.
            aS.setCustomName(ChatColor.RED + "- $" + String.valueOf(difference).replace("-", ""));
        }
        aS.setCustomNameVisible(true);
        new BukkitRunnable(){
            int counter = 0;
            @Override
            public void run() {
                // Runs every tick: ten runs lift the stand 0.1 blocks each, one block in total,
                // and the eleventh removes it and stops the timer.
                if (counter != 10) {
                    aS.teleport(aS.getLocation().add(0,.1,0));
                    counter++;
                } else {
                    aS.remove();
                    this.cancel();
                }
            }
        }.runTaskTimer(this, 0, 1);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // Skipped while no provider is set, which also keeps the check task from calling a null
        // economy.
        if (economy != null) {
            econPlayers.put(e.getPlayer(), economy.getBalance(e.getPlayer()));
        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e) {
        econPlayers.remove(e.getPlayer());
    }
}
