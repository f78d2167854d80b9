// Bukkit stand-in: a configuration kept in a file
package org.bukkit.configuration.file;
import org.bukkit.configuration.ConfigurationSection;
/**
 * No saving or loading is declared here, unlike Bukkit's FileConfiguration.
 */
public abstract class FileConfiguration extends ConfigurationSection {
}
