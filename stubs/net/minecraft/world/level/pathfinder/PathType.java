// Minecraft stand-in.
package net.minecraft.world.level.pathfinder;

public enum PathType { FIRE, WATER, WATER_BORDER, COCOA, FENCE }
