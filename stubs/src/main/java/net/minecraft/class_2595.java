// Stand-in for Minecraft's ChestBlockEntity: a 27-slot inventory.
package net.minecraft;

import java.util.Arrays;

public class class_2595 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];

    public class_2595() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /**
     * Empty here; Minecraft's version flags the block entity for saving.
     */
    @Override
    public void method_5431() {
    }
}
