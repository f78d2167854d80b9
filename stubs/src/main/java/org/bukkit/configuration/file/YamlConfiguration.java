// Bukkit stand-in: a configuration kept in a YAML file; a missing file reads as empty
package org.bukkit.configuration.file;
import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    public YamlConfigurationOptions options() { return options; }
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // Other read failures also give an empty config silently, and malformed YAML throws,
        // whereas Bukkit logs both.
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) config.map = map;
        } catch (IOException e) {
        }
        return config;
    }
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(map, writer);
        }
    }
}
