/*
 * Defines the blade: a weapon whose held use charges an area blast, with a per-stack cooldown kept
 * as a game-time long under IAmAtomicUsed in the stack's custom data. Use starts charging only
 * once the server sees the cooldown has passed; ending use after at least 5 ticks checks the
 * cooldown again, turns the charge time into a radius from 50 to 100, runs triggerIAmAtomic and
 * writes the current time back. Hits play a sound and particles on the server, and the tooltip
 * reads the same custom data to show a cooldown line and, when flagged, a craft time.
 */
package garsatec.item;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class IAmAtomicBladeItem extends class_1792 {

    /**
     * Both values go into the settings with class_9886.field_52590 in the constructor; the
     * tooltip's "~105 (99 + base)" text is literal and does not read EXTRA_DAMAGE.
     */
    private static final float EXTRA_DAMAGE = 99.0F;
    private static final float ATTACK_SPEED = -2.0F;

    /**
     * Custom data key for the game time of the last blast; a missing value reads as 0.
     */
    private static final String I_AM_ATOMIC_KEY = "IAmAtomicUsed";
    /**
     * Read only by the tooltip, alongside a CraftTime long.
     */
    private static final String CRAFTED_KEY = "HasBeenCrafted";

    public IAmAtomicBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    /**
     * Returns true for every stack, whatever data it holds.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The cooldown gate runs only when field_9236 is false; otherwise the method always falls
        // through and starts using. With nothing stored lastUsed is 0, so while method_8510 is
        // below 200, say at 150, 150 - 0 < 200 still reports a cooldown.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302)
                    .method_57461();
            long lastUsed = nbt.method_10537(I_AM_ATOMIC_KEY).orElse(0L);

            long currentTime = world.method_8510();

            // The same 200-tick test is repeated in method_7836's counterpart, method_7840, when
            // use ends.
            if (currentTime - lastUsed < 200) { // 10 sec cooldown
                user.method_7353(
                        class_2561.method_43470("I AM ATOMIC is on cooldown...")
                                .method_27692(class_124.field_1061),
                        true
                );
                return class_1269.field_5814;
            }
        }

        // Start charging the AOE ability
        user.method_6019(hand);
        // Starting use makes method_7881's 72000 the remaining-tick count that method_7840 later
        // subtracts from.
        return class_1269.field_21466;
    }

    /**
     * Does nothing unless world is a class_3218. radius is both the half-width of the search box
     * and the cutoff of the distance test, so entities in the box's corners farther than radius
     * are skipped.
     */
    private void triggerIAmAtomic(class_1937 world, class_1657 user, int radius) {
        if (world instanceof class_3218 serverWorld) {

            class_243 playerPos = user.method_19538();

            // Massive explosion sound
            world.method_43128(
                    null,
                    playerPos.field_1352, playerPos.field_1351, playerPos.field_1350,
                    class_3417.field_14792,
                    class_3419.field_15248,
                    2.0F,
                    0.5F
            );

            // Particle overload
            serverWorld.method_65096(
                    class_2398.field_11221,
                    playerPos.field_1352,
                    playerPos.field_1351 + 1.0,
                    playerPos.field_1350,
                    6,
                    2.5, 2.5, 2.5,
                    0.12
            );

            serverWorld.method_65096(
                    class_2398.field_17909,
                    playerPos.field_1352,
                    playerPos.field_1351 + 1.0,
                    playerPos.field_1350,
                    12,
                    1.2, 1.2, 1.2,
                    0.0
            );

            // Damage + knockback
            class_238 damageBox = new class_238(
                    playerPos.method_1031(-radius, -radius, -radius),
                    playerPos.method_1031(radius, radius, radius)
            );

            // The filter leaves out the user, so only other class_1309 entities are damaged and
            // pushed.
            List<class_1309> entities =
                    world.method_8390(
                            class_1309.class,
                            damageBox,
                            entity -> entity != user
                    );

            for (class_1309 entity : entities) {
                double distance = entity.method_19538().method_1022(playerPos);

                if (distance <= radius) {
                    // Damage falls linearly from 500 at the centre to 0 at the edge: radius 50 and
                    // distance 10 give 500 * (1 - 0.2) = 400.
                    float damage = (float) (500.0 * (1.0 - (distance / radius)));
                    entity.method_64397(
                            serverWorld,
                            world.method_48963().method_48802(user),
                            damage
                    );

                    // The push is the direction from the player to the entity, normalised and
                    // scaled to 3, with 1 added to the vertical part before it is applied.
                    class_243 knockback =
                            entity.method_19538()
                                    .method_1020(playerPos)
                                    .method_1029()
                                    .method_1021(3.0);

                    entity.method_5762(knockback.field_1352, knockback.field_1351 + 1.0, knockback.field_1350);
                    entity.field_6037 = true;
                }
            }

            // Explosion (world damage)
            world.method_8437(
                    user,
                    playerPos.field_1352,
                    playerPos.field_1351,
                    playerPos.field_1350,
                    8.0F,
                    class_1937.class_7867.field_40888
            );
        }
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Effects run only for a class_1657 attacker and when field_9236 is false, but
        // super.method_7873 is called in every case.
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 player) {
            class_1937 world = attacker.method_37908();

            class_243 pos = target.method_19538();
            world.method_43128(
                    null,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    class_3417.field_14956,
                    class_3419.field_15248,
                    0.5F,
                    2.0F
            );

            // Particles on hit
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_29644,
                        pos.field_1352,
                        pos.field_1351 + 1.0,
                        pos.field_1350,
                        8,
                        0.5, 0.5, 0.5,
                        0.1
                );
            }
        }

        super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 display,
            Consumer<class_2561> tooltip,
            class_1836 type
    ) {
        // These two lines are always added; what follows depends on the shift state and on
        // type.method_8035().
        tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip")
                .method_27695(class_124.field_1064, class_124.field_1056));

        tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip.ability")
                .method_27692(class_124.field_1065));

        // Shift is looked up reflectively through a named class and method; any exception, a
        // missing class included, leaves hasShift true, so the detail lines show instead of the
        // hold-shift hint.
        boolean hasShift = true; // fallback when the client Screen class is unavailable
        try {
            Class<?> screenClass = Class.forName("net.minecraft.client.gui.screen.Screen");
            Method hasShiftMethod = screenClass.getMethod("hasShiftDown");
            hasShift = (boolean) hasShiftMethod.invoke(null);
        } catch (Exception e) {
            // Ignore; default to true if client-side not available
        }

        if (hasShift) {
            tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip.detail1")
                    .method_27692(class_124.field_1080));
            tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip.detail2")
                    .method_27692(class_124.field_1080));
            tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip.detail3")
                    .method_27692(class_124.field_1063));

            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            long lastUsed = nbt.method_10537(I_AM_ATOMIC_KEY).orElse(0L);
            // The cooldown line appears whenever any time has been stored, not only while the 200
            // ticks are still running.
            if (lastUsed > 0) {
                tooltip.accept(class_2561.method_43471("item.i-am-atomic-blade-trskixnm.garsatec.tooltip.cooldown")
                        .method_27692(class_124.field_1061));
            }
        } else {
            tooltip.accept(class_2561.method_43471("tooltip.i-am-atomic-blade-trskixnm.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056));
        }

        // These lines are literal text, not translation keys, so they are not localised.
        if (type.method_8035()) {
            tooltip.accept(class_2561.method_43470("Damage: ").method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470("~105 (99 + base)").method_27692(class_124.field_1068)));
            tooltip.accept(class_2561.method_43470("Range: ").method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470("50\u2013100 blocks (charged)").method_27692(class_124.field_1068)));

            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            if (nbt.method_10577(CRAFTED_KEY).orElse(false)) {
                // CraftTime is read as epoch milliseconds and printed in ISO form, falling back to
                // 0 if the flag is set but the value is absent.
                long craftTime = nbt.method_10537("CraftTime").orElse(0L);
                tooltip.accept(class_2561.method_43470("Crafted: ").method_27692(class_124.field_1062)
                        .method_10852(class_2561.method_43470(Instant.ofEpochMilli(craftTime).toString()).method_27692(class_124.field_1063)));
            }
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Serves as the full use length: method_7840 gets elapsed ticks as 72000 minus
        // remainingUseTicks.
        return 72000; // max possible ticks
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Returns false with no effect for users that are not class_1657 and when field_9236 is
        // true, so the blast and the cooldown write only happen on the other side.
        if (!(user instanceof class_1657 player)) return false;
        if (world.field_9236) return false;

        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302)
                .method_57461();
        long lastUsed = nbt.method_10537(I_AM_ATOMIC_KEY).orElse(0L);

        long currentTime = world.method_8510();
        // Same 200-tick test as in method_7836, but with the game time at the end of use; a
        // refusal here sends no message.
        if (currentTime - lastUsed < 200) {
            // still on cooldown
            return false;
        }

        // Charge from 20 to 100 ticks scales the radius from 50 to 100.
        int usedTicks = method_7881(stack, user) - remainingUseTicks;
        int minTicks = 20;
        int maxTicks = 100;

        if (usedTicks < 5) {
            // tap-fast; treat as no valid charge (so you can still hold right click and then end,
            // but you don't accidentally explode if you immediately stop)
            return false;
        }

        // Clamping to 20..100 keeps t between 0 and 1: 60 ticks gives t = 0.5 and radius 75, 10
        // ticks clamps to 20 for radius 50, and 150 ticks clamps to 100 for radius 100.
        float clamped = Math.max(minTicks, Math.min(maxTicks, usedTicks));
        float t = (clamped - minTicks) / (maxTicks - minTicks);

        int radius = Math.round(50.0f + t * 50.0f); // 50 to 100

        // The blast runs before the cooldown time is saved.
        triggerIAmAtomic(world, player, radius);

        // save cooldown
        nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // The re-read compound is updated with currentTime and set back on the stack through
        // method_57379, so the next use and the tooltip both see it.
        nbt.method_10544(I_AM_ATOMIC_KEY, currentTime);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        player.method_7353(
                class_2561.method_43470("I AM ATOMIC! Radius: " + radius)
                        .method_27695(class_124.field_1065, class_124.field_1067),
                true
        );

        // true is returned only after a blast has run and the time has been stored.
        return true;
    }
}
