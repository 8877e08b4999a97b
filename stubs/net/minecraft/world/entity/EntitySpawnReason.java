// Minecraft stand-in.
package net.minecraft.world.entity;

/**
 * Fewer reasons than Minecraft.
 */
public enum EntitySpawnReason { NATURAL, CHUNK_GENERATION, STRUCTURE, SPAWNER, COMMAND }
