// Stand-in of Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours, unlike Bukkit's full set.
     */
    GREEN, RED;

    @Override
    public String toString() {
        return this == GREEN ? "\u00a7a" : "\u00a7c";
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
