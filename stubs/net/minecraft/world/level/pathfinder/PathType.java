// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

public enum PathType { FIRE, WATER, WATER_BORDER, COCOA, FENCE }
