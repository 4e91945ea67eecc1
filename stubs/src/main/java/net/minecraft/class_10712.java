// Stand-in for Minecraft's TooltipDisplayComponent: passed in by the host, empty.
package net.minecraft;

public class class_10712 {
}
