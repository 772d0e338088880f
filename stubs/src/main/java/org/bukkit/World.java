// Stand-in of Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;

public class World {
    public final List<ArmorStand> entities = new ArrayList<>();

    /**
     * Only ArmorStand types, unlike Bukkit's spawn for any Entity.
     */
    public <T extends ArmorStand> T spawn(Location location, Class<T> clazz) {
        try {
            T entity = clazz.getConstructor().newInstance();
            entity.teleport(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
