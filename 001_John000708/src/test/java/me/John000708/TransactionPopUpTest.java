/*
 * Runs the plugin inside the stub Console: each test starts a fresh server with bob (balance 100,
 * permission moneypopup), loads the plugin from the test class path and registers this class for
 * its PlayerEconomyUpdateEvent. Tests move time with tick and change balances through
 * server.balances. They then check the plugin's econPlayers cache, the collected events, the log
 * and the world's stands as text.
 */
package me.John000708;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.John000708.events.PlayerEconomyUpdateEvent;

import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

// 002's test runs these against 002 too.
public class TransactionPopUpTest implements Listener {
    static final File CONFIG = new File("plugins/TransactionPopUp/config.yml");
    static final Logger LOGGER = Logger.getLogger("TransactionPopUp");
    /**
     * Tail of a stand's text at z 0 that is invisible, without gravity and with its name shown;
     * tests put the name, x and y in front.
     */
    static final String HIDDEN = " 0.00, visible false, gravity false, name shown true]";
    final List<String> log = new ArrayList<>();
    final List<PlayerEconomyUpdateEvent> events = new ArrayList<>();
    Console server;
    Player bob;

    @Before
    public void start() throws Exception {
        // ArrayList.add always returns true, so each message is kept and the record is dropped
        // instead of printed.
        LOGGER.setFilter(record -> !log.add(record.getMessage()));
        // These static fields survive from one test to the next, so they are reset before the
        // plugin loads again.
        TransactionPopUp.econPlayers.clear();
        TransactionPopUp.economy = null;
        server = new Console();
        // As the first named player, bob stands at x 0, y 64.
        bob = server.join("bob", 100, "moneypopup");
        server.registerEvents(this, server.load(getClass().getClassLoader()));
    }

    /**
     * Advances the server, then gives the world's stands as list text, "[]" when there are none.
     */
    String stands(int ticks) {
        server.tick(ticks);
        return server.world.entities.toString();
    }

    @After
    public void stop() {
        server.disable();
        CONFIG.delete();
    }

    @EventHandler
    public void onUpdate(PlayerEconomyUpdateEvent event) { events.add(event); }

    @Test
    public void startCachesOnlineBalancesAfter40Ticks() {
        assertEquals("TransactionPopUp has successfully been enabled!", log.get(0));
        assertTrue(CONFIG.isFile());
        // After 39 ticks nothing is cached, and ann, who joins now, must not be logged.
        server.tick(39);
        assertTrue(TransactionPopUp.econPlayers.isEmpty());
        server.join("ann", 50);
        server.tick(1);
        assertEquals(100, TransactionPopUp.econPlayers.get(bob), 0);
        assertEquals(1, log.size());
    }

    @Test
    public void quitIsNoLongerPolledAndJoinIsCached() {
        server.tick(40);
        server.quit(bob);
        // This change happens while bob is away, so it must raise no event, and his rejoin caches
        // the new 60.
        server.balances.put(bob, 60.0);
        server.tick(20);
        assertTrue(events.isEmpty());
        server.join(bob);
        assertEquals(60, TransactionPopUp.econPlayers.get(bob), 0);
    }

    @Test
    public void oneEventPerChangeReachesOtherPlugins() {
        server.tick(41);
        server.balances.put(bob, 125.0);
        // Forty ticks after a single change, exactly one event is expected.
        server.tick(40);
        assertEquals(1, events.size());
        assertSame(bob, events.get(0).getPlayer());
        assertEquals(100, events.get(0).getPrevBalance(), 0);
        assertEquals(125, events.get(0).getCurrentBalance(), 0);
    }

    @Test
    public void popUpRisesOneBlockAndIsRemoved() {
        server.tick(40);
        server.balances.put(bob, 125.0);
        // At tick 41 a green +25 stand appears above bob at height 64.12.
        assertEquals("[§a+ $25.0 at 0.00 64.12" + HIDDEN, stands(1));
        // At tick 51 it is exactly one block higher.
        assertEquals("[§a+ $25.0 at 0.00 65.12" + HIDDEN, stands(10));
        // At tick 52 it is gone.
        assertEquals("[]", stands(1));
        server.balances.put(bob, 112.5);
        // At tick 61 a red -12.5 stand starts again at 64.12.
        assertEquals("[§c- $12.5 at 0.00 64.12" + HIDDEN, stands(9));
    }

    @Test
    public void stopLogsTheDisabledLine() {
        // stop calls disable again, but by then the server has no plugins left, so only this call
        // logs.
        server.disable();
        assertEquals("TransactionPopUp has been disabled!!", log.get(1));
    }
}
