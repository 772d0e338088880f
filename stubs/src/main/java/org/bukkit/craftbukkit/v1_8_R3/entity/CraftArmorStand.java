// Stand-in of CraftBukkit's CraftArmorStand.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.ArmorStand;

public class CraftArmorStand extends ArmorStand {
}
