// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public enum class_2398 { field_11221, field_17909, field_29644 }
