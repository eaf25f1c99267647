// Stand-in for Bukkit's FileConfiguration, written from its callers in EvilsEmojis.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public boolean contains(String path) {
        return values.containsKey(path);
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        // A missing path gives null here, where Bukkit gives an empty list.
        return (List<String>) values.get(path);
    }

    public abstract void save(File file) throws IOException;
}
