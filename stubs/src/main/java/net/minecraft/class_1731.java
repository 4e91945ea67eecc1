// Stand-in for Minecraft's CraftingResultInventory: one slot; setStack runs the mixins' HEAD handlers first.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_1731 implements class_1263 {
    private class_1799 stack = class_1799.EMPTY;

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        ModLoader.runHead("Lnet/minecraft/class_1731;method_5447(ILnet/minecraft/class_1799;)V", slot, stack);
        this.stack = stack;
    }

    @Override
    public void method_5431() {
    }
}
