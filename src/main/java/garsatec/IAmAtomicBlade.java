/*
 * Registers two items under MOD_ID, adds both to one creative tab, and on each player join may
 * place a chest holding the watch near that player. Both static item fields are assigned in
 * onInitialize and read later by the tab callback and the join handler, so they stay null until
 * initialization has run. The join handler first scans nearby containers for a watch and stops if
 * one is found; otherwise it tries random ground columns until one can take a chest.
 */
package garsatec;

import garsatec.item.IAmAtomicBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2595;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IAmAtomicBlade implements ModInitializer {

    /**
     * MOD_ID is the namespace of both item identifiers and the logger name; the item class repeats
     * the same string literally in its translation keys.
     */
    public static final String MOD_ID = "i-am-atomic-blade-trskixnm";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Items
    public static class_1792 IAmAtomicBlade_ITEM;
    public static class_1792 BEN10_WATCH;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing I Am Atomic Blade Mod!");

        // Register main item
        class_2960 itemId = class_2960.method_60655(MOD_ID, "garsatec");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        // The factory wraps the settings in the blade class; registerItem applies the key again
        // before calling it, and method_7889(1) is set both here and inside the lambda.
        IAmAtomicBlade_ITEM = registerItem(
                itemKey,
                s -> new IAmAtomicBladeItem(s.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Register Ben10 Watch
        class_2960 watchId = class_2960.method_60655(MOD_ID, "ben10_watch");
        class_5321<class_1792> watchKey = class_5321.method_29179(class_7924.field_41197, watchId);
        BEN10_WATCH = registerItem(
                watchKey,
                s -> new class_1792(s.method_7889(1)),
                new class_1792.class_1793().method_63686(watchKey).method_7889(1)
        );

        // Add to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(IAmAtomicBlade_ITEM);
            entries.method_45421(BEN10_WATCH);
        });

        // Random loot chest watch spawn
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> server.execute(() -> {
            class_3222 player = handler.field_14140;
            class_3218 world = player.method_51469();
            class_2338 center = player.method_24515();

            int radius = 10;
            boolean hasWatch = false;

            // Check whether a container near the player already holds the watch
            outer:
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -3; dy <= 3; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        class_2338 pos = center.method_10069(dx, dy, dz);
                        var be = world.method_8321(pos);
                        if (be instanceof class_1263 inv) {
                            for (int i = 0; i < inv.method_5439(); i++) {
                                class_1799 st = inv.method_5438(i);
                                if (!st.method_7960() && st.method_31574(BEN10_WATCH)) {
                                    hasWatch = true;
                                    break outer;
                                }
                            }
                        }
                    }
                }
            }

            // Only block entities are inspected, not the player's own slots, and the check repeats
            // on every join, so each join with no watch nearby places a new chest.
            if (hasWatch) return;

            // Spawn a chest randomly on the ground nearby
            final int MAX_ATTEMPTS = 120;
            int attempts = 0;

            // Each attempt picks a random column within the same ±10 horizontal range; attempts
            // only grow on failure, because a placement breaks out, and after 120 failures nothing
            // is placed or logged.
            while (attempts < MAX_ATTEMPTS) {
                int dx = world.method_8409().method_39332(-radius, radius);
                int dz = world.method_8409().method_39332(-radius, radius);

                // If the heightmap position is not empty it moves up one; placement then needs a
                // solid block below and an empty spot at the position.
                class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, center.method_10069(dx, 0, dz));
                if (!world.method_22347(surface)) surface = surface.method_10084();
                class_2338 below = surface.method_10074();

                if (world.method_8320(below).method_26212(world, below) && world.method_22347(surface)) {
                    world.method_8501(surface, class_2246.field_10034.method_9564());
                    var be = world.method_8321(surface);

                    // The slot 13 write, dirty mark and sound only happen if the new block entity
                    // is a class_2595; the loop breaks either way once the block is set.
                    if (be instanceof class_2595 chest) {
                        chest.method_5447(13, new class_1799(BEN10_WATCH));
                        chest.method_5431();

                        // Sound effect
                        world.method_8396(
                                null,
                                surface,
                                class_3417.field_14982,
                                class_3419.field_15245,
                                0.6f,
                                1.2f
                        );
                    }
                    break;
                }
                attempts++;
            }
        }));

        LOGGER.info("I Am Atomic Blade Mod initialized successfully!");
    }

    /**
     * Applies the key, builds the instance with the factory, registers it under the same key and
     * returns the result with its generic type, so callers need no cast.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        T it = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, it);
    }
}
