/*
 * Drives the mod end to end through the loader and the game classes: one static load registers the
 * items, hooks the mixins' head handlers and fills the lang map, and each test then builds its own
 * world. The join helper fires the join event, puts a blade in the player's main hand and sets
 * world time to 1000, which the cooldown checks count from. The use and blast helpers push the
 * blade through use and then release. Registry, events and lang map are static and shared by every
 * test, so load must run only once, because the registry throws on a second registration of the
 * same key.
 */
package garsatec;

import static org.junit.jupiter.api.Assertions.*;

import garsatec.client.TooltipUtils;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class IAmAtomicBladeTest {
    static class_1792 blade, watch;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        ModLoader.load();
        blade = IAmAtomicBlade.IAmAtomicBlade_ITEM;
        watch = IAmAtomicBlade.BEN10_WATCH;
    }

    static class_3222 join(class_3218 world) {
        class_3222 player = new class_3222(world, new class_243(0.5, 64, 0.5));
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, new MinecraftServer());
        player.mainHand = new class_1799(blade);
        // Time 1000 is the baseline for cooldowns: after a blast here, use is refused until time
        // 1200.
        world.time = 1000;
        return player;
    }

    static class_1269 use(class_1657 player) {
        return blade.method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    /**
     * Requires use to answer field_21466 and then releases. class_1309.release passes useTicksLeft
     * minus heldTicks as the remaining ticks, and the first action-bar message is returned.
     */
    static String blast(class_3222 player, int heldTicks) {
        assertEquals(class_1269.field_21466, use(player));
        assertTrue(player.release(heldTicks));
        return player.actionBar.get(0).getString();
    }

    static List<String> tooltip(class_1799 stack, class_1836 type) {
        List<String> lines = new ArrayList<>();
        blade.method_67187(stack, new class_1792.class_9635(), new class_10712(), line -> lines.add(line.getString()), type);
        return lines;
    }

    @Test
    void loadRegistersBothItemsAndFillsTheTab() {
        // The registry keeps insertion order, so this also checks that the blade is registered
        // before the watch.
        assertEquals(List.of(blade, watch), List.copyOf(class_7923.field_41178.entries.values()));
        assertEquals("i-am-atomic-blade-trskixnm:garsatec", blade.settings.registryKey.id().toString());
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(tab);
        assertEquals(List.of(blade, watch), tab.items);
        assertEquals(List.of(1, 1, 99f, -2f), List.of(blade.settings.maxCount, watch.settings.maxCount, blade.settings.attackDamage, blade.settings.attackSpeed));
        // The base method_7886 returns false, so a true result can come only from the blade's own
        // override.
        assertTrue(blade.method_7886(blade.method_7854()));
    }

    @Test
    void clientEntrypointIsForTheClientOnly() {
        assertEquals(EnvType.CLIENT, IAmAtomicBladeClient.class.getAnnotation(Environment.class).value());
    }

    @Test
    void joinPlacesOneChestWithTheWatchUnlessOneIsNear() {
        var world = new class_3218(64, 1);
        join(world);
        class_2338 pos = world.blocks.keySet().iterator().next();
        // The chest lands on y 64, within 10 blocks of the origin on both x and z.
        assertTrue(pos.y() == 64 && Math.abs(pos.x()) <= 10 && Math.abs(pos.z()) <= 10);
        assertTrue(((class_2595) world.method_8321(pos)).method_5438(13).method_31574(watch));
        // A second join finds the chest and adds nothing, so there is still one block and one
        // sound.
        join(world);
        assertEquals(1, world.blocks.size());
        assertEquals(1, world.sounds.size());
    }

    @Test
    void joinScansTenAcrossAndThreeUpAndNeedsGround() {
        // A chest at (-10, y, 10) holding a watch in slot 26 counts as near at y 67, three above
        // the player's 64, and no new chest is placed. At y 68 it is out of range, and a second
        // chest appears.
        for (int y : new int[] {67, 68}) {
            var world = new class_3218(64, 1);
            class_2338 pos = new class_2338(-10, y, 10);
            world.method_8501(pos, class_2246.field_10034.method_9564());
            ((class_2595) world.method_8321(pos)).method_5447(26, new class_1799(watch));
            join(world);
            assertEquals(y == 67 ? 1 : 2, world.blocks.size());
        }
        // With no solid block anywhere, the top-position scan falls to y -64, and no chest is
        // placed.
        var noGround = new class_3218(Integer.MIN_VALUE, 1);
        join(noGround);
        assertTrue(noGround.blocks.isEmpty());
    }

    @Test
    void useChargesOnTheClientAndAfterTheCooldown() {
        var world = new class_3218(64, 1);
        var player = join(world);
        // The blast at time 1000 sets a cooldown of 200 ticks. At 1199 use is refused with
        // field_5814 and a message, and at 1200 it is accepted, which matches the tooltip's 10
        // seconds at 20 ticks a second.
        blast(player, 60);
        world.time = 1199;
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("I AM ATOMIC is on cooldown...", player.actionBar.get(1).getString());
        // Release still fails during the cooldown, even when called directly with 72000 - 60
        // remaining ticks.
        assertFalse(blade.method_7840(player.mainHand, world, player, 72000 - 60));
        world.time = 1200;
        assertEquals(class_1269.field_21466, use(player));
        assertTrue(player.release(60));
        // This world is built with the client flag set to true. Use still starts with 72000 use
        // ticks, but release returns false, so no blast happens there.
        class_1657 client = new class_1657(new class_1937(true, 64, 1), new class_243(0, 64, 0));
        client.mainHand = new class_1799(blade);
        assertEquals(class_1269.field_21466, use(client));
        assertEquals(72000, client.useTicksLeft);
        assertFalse(client.release(60));
    }

    @Test
    void releaseBlastsLivingEntitiesWithinTheRadius() {
        var world = new class_3218(64, 1);
        var player = join(world);
        // near is 15 blocks east of the player. far is about 85 blocks away diagonally, beyond the
        // 75 radius.
        class_1309 near = new class_1309(world, new class_243(15.5, 64, 0.5), 1000);
        class_1309 far = new class_1309(world, new class_243(60.5, 64, 60.5), 1000);
        assertEquals("I AM ATOMIC! Radius: 75", blast(player, 60));
        // near loses 400 of its 1000 health and is pushed 3 along x and 1 up. far and the player,
        // who keeps 20 health, are untouched.
        assertEquals(600, near.health, 0.01);
        assertEquals("(3.0, 1.0, 0.0)", near.velocity.toString());
        assertEquals(List.of(1000f, 20f), List.of(far.health, player.health));
        assertEquals(List.of("power 8.0 at (0.5, 64.0, 0.5)"), world.explosions);
        assertEquals(2, world.particles.size());
        assertTrue(tooltip(player.mainHand, class_1836.BASIC).contains("Cooldown: 10 seconds after a blast"));
    }

    @Test
    void holdTimeSetsTheRadius() {
        // Holding for 5 ticks gives radius 50, 60 ticks give 75 and 150 ticks give 100. A hold of
        // 4 ticks releases nothing.
        assertEquals("I AM ATOMIC! Radius: 50", blast(join(new class_3218(64, 1)), 5));
        assertEquals("I AM ATOMIC! Radius: 100", blast(join(new class_3218(64, 1)), 150));
        var player = join(new class_3218(64, 1));
        use(player);
        assertFalse(player.release(4));
    }

    @Test
    void hitShowsEffectsOnlyForAPlayerOnTheServer() {
        var world = new class_3218(64, 1);
        var player = join(world);
        class_1309 mob = new class_1309(world, new class_243(2, 64, 0), 20);
        // sounds already holds one entry from the join's chest. Hits by a mob and by a client-side
        // player add nothing, while the server player's hit adds one sound and one particle line
        // one block above the mob.
        blade.method_7873(player.mainHand, mob, mob);
        blade.method_7873(player.mainHand, mob, new class_1657(new class_1937(true, 64, 1), new class_243(0, 64, 0)));
        assertEquals(1, world.sounds.size());
        blade.method_7873(player.mainHand, mob, player);
        assertEquals(2, world.sounds.size());
        assertEquals(List.of("8 field_29644 at (2.0, 65.0, 0.0)"), world.particles);
    }

    @Test
    void tooltipGrowsWhenAdvancedAndCrafted() {
        class_1799 stack = new class_1799(blade);
        // The basic tooltip has 5 lines and the advanced one has 7. Once the stack has passed
        // through the crafting result slot, an eighth line (index 7) appears.
        assertEquals(5, tooltip(stack, class_1836.BASIC).size());
        assertTrue(tooltip(stack, class_1836.BASIC).stream().noneMatch(line -> line.contains(".")));
        assertEquals(7, tooltip(stack, class_1836.ADVANCED).size());
        new class_1731().method_5447(0, stack);
        assertTrue(tooltip(stack, class_1836.ADVANCED).get(7).startsWith("Crafted: 20"));
        // Each lang key is its pattern with MOD_ID filled in, and ModLoader.load reads the keys
        // from en_us.json.
        for (String key : List.of("item.%s.garsatec", "item.%s.ben10_watch", "tooltip.%s.hold_shift")) {
            assertTrue(class_2561.LANG.containsKey(key.formatted(IAmAtomicBlade.MOD_ID)), key);
        }
    }

    @Test
    void craftingResultTagsOnlyTheBlade() {
        class_1731 result = new class_1731();
        class_1799 crafted = new class_1799(blade), other = new class_1799(watch);
        // method_5447 runs the mixin's head handler before it stores the stack, which writes
        // HasBeenCrafted and CraftTime into the blade's custom data. The watch gets no component,
        // so the null fallback is returned.
        result.method_5447(0, crafted);
        class_2487 tags = crafted.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        assertTrue(tags.method_10577("HasBeenCrafted").get());
        assertTrue(tags.method_10537("CraftTime").isPresent());
        result.method_5447(0, other);
        assertNull(other.method_58695(class_9334.field_49628, null));
    }

    @Test
    void shiftCheckFollowsTheShiftKey() {
        assertFalse(TooltipUtils.isShiftDown());
        // shiftDown is static, so it is set back to false for later tests.
        class_437.shiftDown = true;
        assertTrue(TooltipUtils.isShiftDown());
        class_437.shiftDown = false;
    }
}
