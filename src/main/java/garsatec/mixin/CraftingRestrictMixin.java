/*
 * Runs at the start of every setStack call on the target class, before the original method. Stacks
 * of IAmAtomicBlade_ITEM get a flag and a timestamp written into their custom data, and other
 * stacks pass through unchanged.
 */
package garsatec.mixin;

import garsatec.IAmAtomicBlade;

import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1731.class)
public class CraftingRestrictMixin {
    // Tags the blade in the crafting result slot with a crafted flag and timestamp in its custom data
    @Inject(method = "setStack", at = @At("HEAD"))
    private void markAtomicBladeAsCrafted(int slot, class_1799 stack, CallbackInfo ci) {
        // Compares item instances by reference, so only that registered item matches.
        if (stack.method_7909() == IAmAtomicBlade.IAmAtomicBlade_ITEM) {
            // Supplies the empty default so a stack without custom data still yields a compound.
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            nbt.method_10556("HasBeenCrafted", true);
            // Wall-clock epoch milliseconds, rewritten on each later setStack of the same stack.
            nbt.method_10544("CraftTime", System.currentTimeMillis());
            // Wraps the edited compound as a new component value on the stack.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }
}
