/*
 * Once per run, compares each tracked player's current balance with the cached one and, on any
 * change, fires a PlayerEconomyUpdateEvent carrying the old and new values.
 */
package me.John000708;

import java.util.Map;

import me.John000708.events.PlayerEconomyUpdateEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class EconomyCheckTask extends BukkitRunnable {

    @Override
    public void run() {
        for (Map.Entry<Player, Double> playerDoubleEntry : TransactionPopUp.econPlayers.entrySet()) {
            if (TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey()) != playerDoubleEntry.getValue()) {
                Bukkit.getServer().getPluginManager().callEvent(new PlayerEconomyUpdateEvent(playerDoubleEntry.getKey(), playerDoubleEntry.getValue(), TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey())));
                // Updating the cached value means the next run fires again only on a further
                // change.
                playerDoubleEntry.setValue(TransactionPopUp.economy.getBalance(playerDoubleEntry.getKey()));
            }
        }
    }
}
