// Stand-in for Bukkit's YamlConfiguration, written from its callers in EvilsEmojis; SnakeYAML does the YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // A missing file throws here; Bukkit returns an empty configuration.
            Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
            // an empty file loads as an empty configuration
            if (loaded != null) {
                config.values.putAll(loaded);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
