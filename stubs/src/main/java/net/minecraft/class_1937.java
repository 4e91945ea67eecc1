// Stand-in for Minecraft's World: flat, solid below a given y; placed blocks, entities, sounds, explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    private static final int TOP = 320, BOTTOM = -64;

    public final boolean field_9236;
    private final int groundY;
    private final class_5819 random;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Object> blockEntities = new HashMap<>();
    public final List<class_1309> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), explosions = new ArrayList<>();
    public long time;

    public class_1937(boolean isClient, int groundY, long seed) {
        field_9236 = isClient;
        this.groundY = groundY;
        random = new class_5819(seed);
    }

    public long method_8510() {
        return time;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " at " + new class_243(x, y, z));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " at " + pos);
    }

    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    /**
     * The explosion is only recorded here. In Minecraft it also breaks blocks and damages and
     * pushes entities.
     */
    public void method_8437(class_1309 entity, double x, double y, double z, float power, class_7867 source) {
        explosions.add("power " + power + " at " + new class_243(x, y, z));
    }

    public Object method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_5819 method_8409() {
        return random;
    }

    /** The first air block above the column's highest block. */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        // This stub ignores the heightmap type and treats any non-air block as the top, whereas
        // Minecraft's result depends on the heightmap type.
        int y = TOP;
        while (y > BOTTOM && method_22347(new class_2338(pos.x(), y - 1, pos.z()))) {
            y--;
        }
        return new class_2338(pos.x(), y, pos.z());
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).block() == class_2246.AIR;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.y() < groundY ? class_2246.STONE : class_2246.AIR).method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        blockEntities.put(pos, state.block() == class_2246.field_10034 ? new class_2595() : null);
        return true;
    }

    // Stand-in for World.ExplosionSourceType.
    public enum class_7867 { field_40888 }
}
