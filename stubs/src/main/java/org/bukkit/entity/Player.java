// Bukkit stand-in: a player, its place and its permissions
package org.bukkit.entity;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
public class Player extends CommandSender {
    private Location location;
    private final List<String> permissions;
    public Player(Location location, String... permissions) { this.location = location; this.permissions = Arrays.asList(permissions); }
    public Location getLocation() { return location; }
    public boolean teleport(Location location) { this.location = location; return true; }
    /**
     * Only the listed names count, whereas Bukkit also applies permission defaults, op status and
     * child permissions.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
}
