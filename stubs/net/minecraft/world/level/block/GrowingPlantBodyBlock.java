// Minecraft stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
	protected GrowingPlantBodyBlock(BlockBehaviour.Properties properties, Direction growthDirection) { super(properties, growthDirection); }
	protected abstract GrowingPlantHeadBlock getHeadBlock();
	@Override
	protected abstract MapCodec<? extends GrowingPlantBodyBlock> codec();
	@Override
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
		// Skips Minecraft's survival check and tick scheduling, and the new head takes its default
		// state.
		boolean followed = neighbour.is(this) || neighbour.is(getHeadBlock());
		return direction == growthDirection && !followed ? getHeadBlock().defaultBlockState() : state;
	}
}
