// Stand-in for Minecraft's NbtCompound: named values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    final Map<String, Object> values = new HashMap<>();

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    public Optional<Long> method_10537(String key) {
        return values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Boolean> method_10577(String key) {
        return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    /**
     * Stores a Boolean object here, whereas Minecraft's compound stores a boolean as a byte tag.
     */
    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }
}
