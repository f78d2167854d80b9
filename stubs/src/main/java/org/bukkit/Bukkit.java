// Bukkit stand-in: the server, its one world, console and plugin manager
package org.bukkit;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.*;
import org.bukkit.plugin.Plugin;
public final class Bukkit {
    private static Bukkit server;
    private static final CommandSender console = new CommandSender();
    private final String version;
    private final World world = new World("world");
    private final List<Listener> listeners = new ArrayList<>();
    public Bukkit(String version) { this.version = version; server = this; }
    public static Bukkit getServer() { return server; }
    public static CommandSender getConsoleSender() { return console; }
    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
    public String getBukkitVersion() { return version; }
    public Bukkit getPluginManager() { return this; }
    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    /**
     * Handlers run in listener registration order with no priorities, whereas Bukkit sorts them by
     * EventPriority.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
    }
}
