// Bukkit stand-in: a plugin's plugin.yml
package org.bukkit.plugin;
import java.io.InputStream;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;
public class PluginDescriptionFile extends YamlConfiguration {
    /**
     * Nothing checks that name, version and main exist, which Bukkit requires.
     */
    public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }
    public String getName() { return getString("name"); }
    public String getVersion() { return getString("version"); }
}
