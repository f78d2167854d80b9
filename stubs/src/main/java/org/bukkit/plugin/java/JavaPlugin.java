// Bukkit stand-in: a plugin, its plugin.yml, commands and config.yml
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
public class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final File dataFolder = new File("plugins", description.getName());
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private YamlConfiguration config;
    private boolean enabled;
    public void onEnable() {}
    public void onDisable() {}
    /**
     * Calls onEnable or onDisable on every call, whereas Bukkit skips the call when the state is
     * unchanged.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }
    public boolean isEnabled() { return enabled; }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }
    public Bukkit getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return description.isSet("commands." + name) ? commands.computeIfAbsent(name, Command::new) : null; }
    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        if (!configFile.exists()) try { Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
    /**
     * No defaults are attached from the bundled config.yml, as Bukkit's reloadConfig does.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
    public void saveConfig() {
        try { config.save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
