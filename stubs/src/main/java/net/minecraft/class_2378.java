// Stand-in for Minecraft's Registry: values in the order they are registered, each key once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<V> {
    public final Map<class_5321<V>, V> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        if (registry.entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration: " + key.id());
        }
        return value;
    }
}
