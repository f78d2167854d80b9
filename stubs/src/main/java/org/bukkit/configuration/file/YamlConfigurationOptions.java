// Bukkit stand-in: how a YamlConfiguration is saved
package org.bukkit.configuration.file;
public class YamlConfigurationOptions {
    /**
     * Both settings are ignored and stored nowhere here, unlike Bukkit.
     */
    public YamlConfigurationOptions header(String header) { return this; }
    public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
