// Stand-in for Minecraft's Blocks: the blocks the mod and the flat world use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(false);
    public static final class_2248 STONE = new class_2248(true);
    public static final class_2248 field_10034 = new class_2248(false);
}
