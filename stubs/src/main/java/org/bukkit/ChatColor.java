// Stand-in of Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() {
        return this == GREEN ? "\u00a7a" : "\u00a7c";
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
