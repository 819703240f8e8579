// Stand-in for the Bukkit API: a plugin's config, by its top-level keys.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
    public final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    /**
     * Paths are plain top-level keys here; Bukkit splits them on dots.
     */
    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public double getDouble(String path) { return values.get(path) instanceof Number n ? n.doubleValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

    public void set(String path, Object value) { values.put(path, value); }
}
