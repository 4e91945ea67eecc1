// Stand-in for Minecraft's ServerWorld: a server-side world that records the particles spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<String> particles = new ArrayList<>();

    public class_3218(int groundY, long seed) {
        super(false, groundY, seed);
    }

    public void method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(count + " " + type + " at " + new class_243(x, y, z));
    }
}
