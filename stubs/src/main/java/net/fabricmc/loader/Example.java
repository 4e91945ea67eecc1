// The example host: loads the mod through the loader stand-in and plays each job once in a flat world,
// printing what the mod's own code computed.
package net.fabricmc.loader;

import garsatec.client.TooltipUtils;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoader.load();
        class_7923.field_41178.entries.forEach((key, item) -> System.out.println("Registered " + key.id() + ", max stack " + item.settings.maxCount));
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(tab);
        System.out.println("Creative tab: " + tab.items.stream().map(item -> item.settings.registryKey.id()).toList());

        class_3218 world = new class_3218(64, 42);
        class_3222 player = new class_3222(world, new class_243(0.5, 64, 0.5));
        for (String join : new String[] {"First", "Second"}) {
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, new MinecraftServer());
            world.blocks.keySet().forEach(pos -> System.out.println(join + " join: " + world.blocks.size() + " chest, at " + pos
                    + ", slot 13: " + ((class_2595) world.method_8321(pos)).method_5438(13).method_7909().settings.registryKey.id()));
        }

        class_1792 blade = tab.items.get(0);
        class_1799 stack = player.mainHand = new class_1799(blade);
        class_1309 near = new class_1309(world, new class_243(10.5, 64, 0.5), 1000);
        class_1309 far = new class_1309(world, new class_243(40.5, 64, 0.5), 1000);
        world.time = 1000;
        System.out.println("Use: " + blade.method_7836(world, player, class_1268.field_5808));
        System.out.println("Release after 60 ticks: " + player.release(60) + ", " + player.actionBar);
        System.out.println("Mobs at 10 and 40: health " + near.health + ", " + far.health + ", velocity " + near.velocity + ", " + far.velocity);
        System.out.println("Explosions " + world.explosions + ", sounds " + world.sounds + ", particles " + world.particles);
        world.time += 100;
        System.out.println("Use 100 ticks later: " + blade.method_7836(world, player, class_1268.field_5808) + ", " + player.actionBar.get(1));
        blade.method_7873(stack, near, player);
        System.out.println("Hit: " + world.sounds.get(2) + ", " + world.particles.get(2));

        class_1799 crafted = new class_1799(blade);
        new class_1731().method_5447(0, crafted);
        class_2487 tags = crafted.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        System.out.println("Crafted: " + tags.method_10577("HasBeenCrafted") + ", " + tags.method_10537("CraftTime"));
        for (class_1836 type : class_1836.values()) {
            System.out.println(type + " tooltip of the crafted blade:");
            blade.method_67187(crafted, new class_1792.class_9635(), new class_10712(), line -> System.out.println("  " + line), type);
        }
        System.out.print("Shift held: " + TooltipUtils.isShiftDown());
        class_437.shiftDown = true;
        System.out.println(", pressed: " + TooltipUtils.isShiftDown());
    }
}
