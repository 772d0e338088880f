// Stand-in of the server's console, with an in-memory Vault economy.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class Console extends Server {
    public final Map<Player, Double> balances = new HashMap<>();
    private final Map<String, Player> named = new HashMap<>();

    /**
     * Vault's economy is reduced to getBalance over this map, with no deposits or withdrawals.
     */
    public Console() { register(Economy.class, balances::get); }

    public Player join(String name, double balance, String... permissions) {
        Player player = new Player(new Location(named.size() * 4, 64, 0), permissions);
        named.put(name, player);
        balances.put(player, balance);
        join(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            console.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            try {
                if (words[0].equals("join")) {
                    console.join(words[1], Double.parseDouble(words[2]), Arrays.copyOfRange(words, 3, words.length));
                } else if (words[0].equals("set")) {
                    console.balances.put(console.named.get(words[1]), Double.valueOf(words[2]));
                } else if (words[0].equals("quit")) {
                    console.quit(console.named.remove(words[1]));
                } else if (words[0].equals("tick")) {
                    console.tick(Integer.parseInt(words[1]));
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Commands: join NAME BALANCE [PERMISSION...], set NAME BALANCE, quit NAME, tick N, stop");
            }
        }
        console.disable();
    }
}
