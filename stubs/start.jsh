// Bukkit stand-in start: TpLogin on a 1.20.4 server
import org.bukkit.*;
import org.bukkit.entity.Player;
System.setProperty("tplogin.updata", "file:version.txt");
var server = new Bukkit("1.20.4-R0.1-SNAPSHOT");
var plugin = new teldator.tplogin.TpLogin();
plugin.setEnabled(true);
plugin.getCommand("tl").execute(new Player(new Location(Bukkit.getWorld("world"), 8, 70, 3)), "set");
var player = new Player(null);
server.callEvent(new org.bukkit.event.player.PlayerJoinEvent(player));
var at = player.getLocation();
System.out.println(at.getX() + " " + at.getY() + " " + at.getZ());
