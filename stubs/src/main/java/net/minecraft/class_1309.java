// Stand-in for Minecraft's LivingEntity: joins its world; health, velocity, a held and a used stack.
package net.minecraft;

public class class_1309 {
    private final class_1937 world;
    public class_243 pos, velocity = new class_243(0, 0, 0);
    public float health;
    public boolean field_6037;
    public class_1799 mainHand = class_1799.EMPTY, activeStack = class_1799.EMPTY;
    public int useTicksLeft;

    public class_1309(class_1937 world, class_243 pos, float health) {
        this.world = world;
        this.pos = pos;
        this.health = health;
        world.entities.add(this);
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Damage here is a plain subtraction floored at zero that always reports true. Minecraft
        // also applies armor, invulnerability frames and death.
        health = Math.max(0, health - amount);
        return true;
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void method_6019(class_1268 hand) {
        activeStack = method_5998(hand);
        useTicksLeft = activeStack.method_7909().method_7881(activeStack, this);
    }

    /** The host's release after the given ticks of use. */
    public boolean release(int heldTicks) {
        class_1799 stack = activeStack;
        activeStack = class_1799.EMPTY;
        return stack.method_7909().method_7840(stack, world, this, useTicksLeft - heldTicks);
    }
}
