/*
 * Compares the first line of a version text read from a URL with the given plugin version and
 * prints the outcome on the server console.
 */
package teldator.tplogin;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class CheckUpdata {
    public static void CheckUpdates(String pluginversion) {
        String url = System.getProperty("tplogin.updata", "https://raw.githubusercontent.com/teldator/TpLogin/main/version.txt");
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // An empty response makes nextLine throw, so it ends in the failure message, just as
            // an unreachable address does.
            String version = scanner.nextLine();
            Bukkit.getConsoleSender().sendMessage(version.equals(pluginversion) ? "[TpLogin]§2已是最新版本!" : "[TpLogin]§2发现新版本:" + version);
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("[TpLogin]§4检查更新失败!");
        }
    }
}
