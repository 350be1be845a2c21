// Stand-in for Forge's ConfigManager: keeps each @Config class's static fields in config/<name>.cfg
// under the working folder, a plain Field=value line each, lists split at commas, # for comments.
package net.minecraftforge.common.config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigManager {

    private static final Map<String, Set<Class<?>>> CONFIGS = new HashMap<>();

    /** Adds a @Config class that the Loader found. */
    public static void register(Class<?> config) {
        CONFIGS.computeIfAbsent(config.getAnnotation(Config.class).modid(), modid -> new LinkedHashSet<>()).add(config);
    }

    /** Reads the mod's files into its fields, then writes each back with every field's value. */
    public static void sync(String modid, Config.Type type) {
        // The type argument is ignored, whereas Forge syncs only the mod's configs of that type.
        for (Class<?> config : CONFIGS.getOrDefault(modid, Collections.emptySet())) {
            try {
                sync(config);
            } catch (IOException | ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void sync(Class<?> config) throws IOException, ReflectiveOperationException {
        // category() is ignored, whereas Forge nests the fields under that category.
        Path file = Paths.get("config", config.getAnnotation(Config.class).name() + ".cfg");
        Map<String, String> values = new HashMap<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.trim().startsWith("#")) {
                    values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        }
        List<String> lines = new ArrayList<>();
        for (Field field : config.getFields()) {
            String value = values.get(field.getName());
            if (value != null) {
                field.set(null, parse(field.getType(), value));
            }
            Config.Comment comment = field.getAnnotation(Config.Comment.class);
            if (comment != null) {
                for (String text : comment.value()) {
                    lines.add("# " + text);
                }
            }
            Object current = field.get(null);
            lines.add(field.getName() + "=" + (current instanceof String[] ? String.join(",", (String[]) current) : current));
        }
        Files.createDirectories(file.getParent());
        Files.write(file, lines);
    }

    private static Object parse(Class<?> type, String value) {
        if (type == int.class) {
            return Integer.valueOf(value);
        }
        if (type == boolean.class) {
            return Boolean.valueOf(value);
        }
        // Only int, boolean and String[] fields are known here; Forge also handles String, double,
        // enum and more.
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }
}
