// Stand-in for Minecraft's BlockState: a block's state.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_26212(class_1937 world, class_2338 pos) {
        return block.solid;
    }
}
