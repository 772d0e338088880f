/*
 * Adds two checks that use the inherited setup. A player without the moneypopup permission gets no
 * stand. The config written on start matches the jar's config.yml and is read again after a
 * restart.
 */
package me.John000708;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.*;

public class ConfiguredPopUpTest extends TransactionPopUpTest {

    @Test
    public void noPopUpWithoutThePermission() {
        server.tick(40);
        // ann has no permissions, so her change from 50 to 60 must not spawn a stand.
        server.balances.put(server.join("ann", 50), 60.0);
        assertEquals("[]", stands(1));
    }

    @Test
    public void configHasTheDefaultsAndAnEditedMessageIsUsedAfterRestart() throws Exception {
        assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(CONFIG.toPath()));
        // Only this key is left in the file, and getString falls back to the jar defaults for the
        // others.
        Files.write(CONFIG.toPath(), Collections.singleton("money-increase-message: '&6Got %amount%'"));
        server.disable();
        // Builds a new Console and reloads the plugin, which now reads the edited file.
        start();
        server.tick(40);
        server.balances.put(bob, 125.0);
        assertEquals("[§6Got 25.0 at 0.00 64.12" + HIDDEN, stands(1));
    }
}
