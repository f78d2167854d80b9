// Bukkit stand-in: a YAML map, read and written by dotted paths
package org.bukkit.configuration;
import java.util.*;
public class ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<>();
    private Object get(String path) {
        Object node = map;
        for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        return node;
    }
    public void set(String path, Object value) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) { map.put(path, value); return; }
        ConfigurationSection parent = getConfigurationSection(path.substring(0, dot));
        (parent != null ? parent : createSection(path.substring(0, dot))).set(path.substring(dot + 1), value);
    }
    public ConfigurationSection createSection(String path) { set(path, new LinkedHashMap<>()); return getConfigurationSection(path); }
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        if (!(value instanceof Map)) return null;
        ConfigurationSection section = new ConfigurationSection();
        section.map = (Map<String, Object>) value;
        return section;
    }
    /**
     * The deep flag is ignored and only top-level keys come back, whereas Bukkit with deep true
     * also lists nested keys as dotted paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public boolean isSet(String path) { return get(path) != null; }
    /**
     * The default is written into the values themselves, whereas Bukkit keeps it in a separate
     * defaults section that reads fall back on.
     */
    public void addDefault(String path, Object value) { if (!isSet(path)) set(path, value); }
    public String getString(String path) { Object value = get(path); return value == null ? null : String.valueOf(value); }
    public double getDouble(String path) { Object value = get(path); return value instanceof Number ? ((Number) value).doubleValue() : 0; }
    public boolean getBoolean(String path) { return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def) { Object value = get(path); return value instanceof Boolean ? (Boolean) value : def; }
}
