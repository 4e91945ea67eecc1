// Stand-in for Minecraft's ComponentType: a key into an ItemStack's components.
package net.minecraft;

public class class_9331<T> {
}
