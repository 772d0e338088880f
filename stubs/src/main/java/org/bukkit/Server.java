// Stand-in of Bukkit's Server, and of the server itself.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<HandlerList> handlerLists = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

    public Server() { Bukkit.server = this; }

    /**
     * Gives the server itself, unlike Bukkit, which returns a separate PluginManager;
     * getServicesManager does the same.
     */
    public Server getPluginManager() { return this; }

    public Server getServicesManager() { return this; }

    /**
     * Ignores handler priority and ignoreCancelled, unlike Bukkit.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                try {
                    HandlerList handlers = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
                    handlers.add(event -> {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            plugin.getLogger().severe(method.getName() + ": " + e.getCause());
                        }
                    });
                    handlerLists.add(handlers);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    public void callEvent(Event event) { event.getHandlers().forEach(handler -> handler.accept(event)); }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) services.get(service); }

    public <T> void register(Class<T> service, T provider) { services.put(service, new RegisteredServiceProvider<>(provider)); }

    /**
     * Calls onEnable straight after construction, with no onLoad call, unlike Bukkit.
     */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.init(description.get("name"));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void join(Player player) {
        players.add(player);
        callEvent(new PlayerJoinEvent(player));
    }

    public void quit(Player player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (task.tick()) {
                    tasks.remove(task);
                }
            }
        }
    }

    public void disable() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
        tasks.clear();
        handlerLists.forEach(List::clear);
    }
}
