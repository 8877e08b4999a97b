// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;

public interface ServerLevelAccessor extends LevelReader {
	Holder<Biome> getBiome(BlockPos pos);
	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
	boolean addFreshEntity(Entity entity);
}
