// Minecraft stand-in.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.*;

public record Path(BlockPos target, int accuracy) {}
