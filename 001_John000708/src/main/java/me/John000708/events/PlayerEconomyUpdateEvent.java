/*
 * Carries one balance change of a player, with the values before and after, from EconomyCheckTask
 * to listeners. The static HandlerList returned by both getHandlers and getHandlerList is the one
 * Bukkit uses to register and call this event's listeners.
 */
package me.John000708.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerEconomyUpdateEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private double prevBalance;
    private double currentBalance;


    public HandlerList getHandlers() { return handlers; }

    public static HandlerList getHandlerList() { return handlers; }

    public PlayerEconomyUpdateEvent(Player player, double prevBalance, double currentBalance) {
        this.player = player;
        this.prevBalance = prevBalance;
        this.currentBalance = currentBalance;
    }

    public Player getPlayer() {
        return this.player;
    }

    public double getPrevBalance() {
        return this.prevBalance;
    }

    public double getCurrentBalance() {
        return this.currentBalance;
    }
}
