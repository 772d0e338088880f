/*
 * Runs on a timer to compare each tracked player's stored balance with the economy's current
 * balance. When they differ, it fires a PlayerEconomyUpdateEvent carrying the old and new amounts,
 * then stores the new amount so each change is reported only once.
 */
package me.John000708;

import java.util.HashMap;
import java.util.Map;

import me.John000708.events.PlayerEconomyUpdateEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class EconomyCheckTask extends BukkitRunnable {
    private HashMap<Player, Double> toRemove = new HashMap<>();

    @Override
    public void run() {
        toRemove.clear();
        // Fire an update event for every tracked player whose balance changed since the last check
        for (Map.Entry<Player, Double> playerDoubleEntry : TransactionPopUp.econPlayers.entrySet()) {
            if (TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey()) != playerDoubleEntry.getValue()) {
                Bukkit.getServer().getPluginManager().callEvent(new PlayerEconomyUpdateEvent(playerDoubleEntry.getKey(), playerDoubleEntry.getValue(),
                        TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey())));
                // Replacing the value of a key already in the HashMap is not a structural change,
                // so the entry-set iteration can go on after this put.
                TransactionPopUp.econPlayers.put(playerDoubleEntry.getKey(),
                        TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey()));
            }
        }
        TransactionPopUp.econPlayers.entrySet().removeAll(toRemove.entrySet());
    }
}
