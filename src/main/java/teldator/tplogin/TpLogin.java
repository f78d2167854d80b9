/*
 * Teleports players to saved points when they join and, if enabled, when they fall below a void
 * height. onEnable works out that height from the server version, loads the config and caches the
 * names under the permission section. onCommand writes new points with /tl set or /tl set <name>
 * and reloads with /tl reload. Both refresh the same cached config, section and key set that
 * onPlayerJoin and onPlayerMove read. Points are stored as world name, x, y, z and yaw, and are
 * rebuilt into a Location each time they are used.
 */
package teldator.tplogin;

import java.util.Set;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TpLogin extends JavaPlugin implements Listener, CommandExecutor {
    /**
     * Version from plugin.yml, passed to the update check when checkupdata is true.
     */
    private final String pluginversion = this.getDescription().getVersion();
    private FileConfiguration config;
    private ConfigurationSection permissionSection;
    /**
     * Child names of the permission section, or null when that section is absent; onPlayerJoin
     * treats null as having no permission spawns.
     */
    private Set<String> permissionKeys;
    /**
     * Block height below which onPlayerMove sends a player back to the default point; set once in
     * onEnable to 0 or -64.
     */
    public int Y = 0;
    @Override
    public void onEnable() {
        String serverVersion = getServer().getBukkitVersion();//获取服务器版本;
        // Splits the Bukkit version on '.' and '-' into its first two numbers. For
        // 1.20.1-R0.1-SNAPSHOT it stores 1, then 20, and stops after reading one more character,
        // so only the first two parts are parsed.
        int j = 0;
        int[] versionNumbers=new int[2];//数组存储服务器版本;
        String part = "";
        for (int i =0; i < serverVersion.length(); i++) { //遍历服务器版本;
            String ch = serverVersion.substring(i, i+1);
            if (ch.equals(".") || ch.equals("-")) {
                versionNumbers[j] = Integer.parseInt(part);
                j++;
                part = "";
            }else {
                part += ch;
                if (j==2) {break;}
            }
        }
        // A second number below 14 gives 0, otherwise -64; for example 1.12.2 yields 0 and 1.20.1
        // yields -64.
        if (versionNumbers[1] < 14) {
            Y = 0;
        }else {
            Y = -64;
        }
        getServer().getPluginManager().registerEvents(this, this);
        this.getCommand("tl").setExecutor(this);
        saveDefaultConfig(); // 保存默认配置文件
        config = getConfig(); // 获取配置文件对象
        // Cached here and refreshed after /tl set <name> and /tl reload, so joins see new
        // permission spawns without a restart.
        permissionSection = config.getConfigurationSection("permission");
        if (permissionSection != null) {
            permissionKeys = permissionSection.getKeys(false); // 获取权限下的所有子节点名
        }
        // 创建一个新的Metrics对象
        int pluginId = 20376;//bstats后台对应插件的id
        new Metrics(this, pluginId);
        Bukkit.getConsoleSender().sendMessage("[TpLogin]§2插件启用成功!");
        Bukkit.getConsoleSender().sendMessage("[TpLogin]§2作者:example_author Minecraft服务器技术讨论群:100000001和100000002");
        Bukkit.getConsoleSender().sendMessage("[TpLogin]§2服务器版本为:" + serverVersion + "已设置对应的虚空高度为" + Y);
        if (config.getBoolean("checkupdata")) {//检查更新
            CheckUpdata.CheckUpdates(pluginversion);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("tl")) { // 如果是tl命令
            if (sender instanceof Player) { // 如果是玩家
                Player player = (Player) sender;

                // One argument stores the default point, which both the join fallback and the void
                // check read. Only yaw is saved, so rebuilt locations have pitch 0.
                if (args.length == 1 && args[0].equalsIgnoreCase("set")) {
                    Location loc = player.getLocation(); // 获取玩家的位置对象
                    // 将传送点的坐标存入配置文件
                    config.set("location.world", loc.getWorld().getName());
                    config.set("location.x", loc.getX());
                    config.set("location.y", loc.getY());
                    config.set("location.z", loc.getZ());
                    config.set("location.yaw", loc.getYaw());                    
                    // 保存配置文件
                    saveConfig();
                    config = getConfig();
                    player.sendMessage("[TpLogin]§2创建传送点成功!"); // 发送消息给玩家
                    return true;
                }else if (args.length == 2 && args[0].equalsIgnoreCase("set")){
                    Location loc = player.getLocation(); // 获取玩家的位置对象
                    // 将权限创建在配置文件中
                    config.createSection("permission."+args[1]);
                    // 将传送点的坐标存入配置文件
                    config.set("permission."+args[1]+".world", loc.getWorld().getName());
                    config.set("permission."+args[1]+".x", loc.getX());
                    config.set("permission."+args[1]+".y", loc.getY());
                    config.set("permission."+args[1]+".z", loc.getZ());
                    config.set("permission."+args[1]+".yaw", loc.getYaw());                    
                    // 保存当前的配置文件
                    saveConfig();
                    config = getConfig();
                    player.sendMessage("[TpLogin]§2创建权限传送点成功!"); // 发送消息给玩家
                    player.sendMessage("[TpLogin]§2所需权限:"+"tplogin."+args[1]); // 发送权限节点信息给玩家
                    // 将权限重新获取一次
                    permissionSection = config.getConfigurationSection("permission");
                    permissionKeys = permissionSection.getKeys(false);
                    return true;
                }
            }else {
                // Console callers get this message and then fall through to the reload check, so
                // console /tl reload still works; players whose arguments match neither set form
                // also reach that check.
                Bukkit.getConsoleSender().sendMessage("[TpLogin]§4控制台无法设置传送点！");
            }
            
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                // 获取最新配置文件
                reloadConfig();
                config = getConfig();
                permissionSection = config.getConfigurationSection("permission");
                // Null when the reloaded file has no permission section, which turns permission
                // spawns off until one is set again.
                permissionKeys = permissionSection == null ? null : permissionSection.getKeys(false);
                sender.sendMessage("[TpLogin]§2重载配置成功"); // 发送消息给执行者
                return true;
            }
        }
        // Returning false makes Bukkit show the command's usage message.
        return false; // 其他情况不处理
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) { // 玩家加入事件回调
        // count stays 0 unless a permission spawn was used, and only then does the default point
        // apply.
        int count = 0;
        Player player = event.getPlayer(); // 获取玩家对象

        // Checks names in the key set's iteration order and uses the first one for which the
        // player has tplogin.<name>, so a player holding several permissions is moved only once.
        if (permissionKeys != null) { // 如果权限下有子节点
            // 遍历所有子节点名
            for (String key : permissionKeys) {
                // 检查玩家是否有对应权限
                if (player.hasPermission("tplogin." + key)) {
                    // 如果有对应权限，读取配置文件中对应权限节点下传送点的坐标值，并传送玩家到该传送点
                    String world = config.getString("permission." + key + ".world");
                    double x = config.getDouble("permission." + key + ".x");
                    double y = config.getDouble("permission." + key + ".y");
                    double z = config.getDouble("permission." + key + ".z");
                    float yaw = (float) config.getDouble("permission." + key + ".yaw");
                    // Bukkit.getWorld looks the world up by the stored name, so the point relies
                    // on a loaded world with that exact name.
                    Location location = new Location(org.bukkit.Bukkit.getWorld(world), x, y, z);
                    location.setYaw(yaw);
                    player.teleport(location);
                    count += 1;
                    break; // 找到第一个匹配的权限后退出循环
                }
            }
        }
        // The default point is used only when no permission spawn matched and a location entry
        // exists.
        if (config.getString("location") != null && count == 0) { // 如果配置文件中有传送点
            String world = config.getString("location.world");
            double x = config.getDouble("location.x");
            double y = config.getDouble("location.y");
            double z = config.getDouble("location.z");
            float yaw = (float) config.getDouble("location.yaw");
            Location location = new Location(org.bukkit.Bukkit.getWorld(world), x, y, z);
            location.setYaw(yaw);
            player.teleport(location);
        }
    }
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){ //玩家移动事件，判断玩家是否掉入虚空
        // Active only while Void is true, and checked on every move event.
        if (config.getBoolean("Void")) {
            int blockY = event.getPlayer().getLocation().getBlockY();//获取玩家y高度
            Player player = event.getPlayer(); //获取触发事件的玩家
            // With Y = -64, a player at block height -65 is teleported but one at -64 is not. This
            // path always uses the default point and never a permission spawn.
            if (blockY < Y && config.getString("location") != null) { //判断玩家y高度是否小于设置的虚空高度
                String world = config.getString("location.world");
                double x = config.getDouble("location.x");
                double y = config.getDouble("location.y");
                double z = config.getDouble("location.z");
                float yaw = (float) config.getDouble("location.yaw");

                Location location = new Location(org.bukkit.Bukkit.getWorld(world), x, y, z);
                location.setYaw(yaw);
                player.teleport(location);// 传送玩家到指定位置
            }
        }
    }
    /**
     * Only logs a message; saved points live in the config file and are not written here.
     */
    @Override
    public void onDisable() {
        // 插件关闭时的执行逻辑
        Bukkit.getConsoleSender().sendMessage("[TpLogin]§4插件卸载成功！感谢使用!");
    }
}
