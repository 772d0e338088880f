// Stand-in of Bukkit's FileConfiguration: a YAML file over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream jarDefaults) throws IOException {
        this.file = file;
        defaults = read(jarDefaults);
        values = read(file.exists() ? new FileInputStream(file) : null);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (InputStream input = in) {
            Map<String, Object> map = input == null ? null : new Yaml().load(input);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    /**
     * Returns the configuration itself, unlike Bukkit, where options() returns a separate options
     * object.
     */
    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean value) { copyDefaults = value; }

    /**
     * A value that is not a string throws ClassCastException here, whereas Bukkit returns its
     * toString.
     */
    public String getString(String path) { return (String) values.getOrDefault(path, defaults.get(path)); }

    public void save() {
        Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : values);
        all.putAll(values);
        DumperOptions block = new DumperOptions();
        block.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            new Yaml(block).dump(all, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
