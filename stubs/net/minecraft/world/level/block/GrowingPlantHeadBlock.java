// Minecraft stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock {
	protected GrowingPlantHeadBlock(BlockBehaviour.Properties properties, Direction growthDirection) { super(properties, growthDirection); }
	protected abstract Block getBodyBlock();
	@Override
	protected abstract MapCodec<? extends GrowingPlantHeadBlock> codec();
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		var next = pos.relative(growthDirection);
		// Grows on every call into air, without Minecraft's age limit or random growth chance.
		if (level.getBlockState(next).isAir()) { level.setBlock(next, defaultBlockState()); }
	}
	@Override
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
		boolean followed = direction == growthDirection && (neighbour.is(this) || neighbour.is(getBodyBlock()));
		return followed ? getBodyBlock().defaultBlockState() : state;
	}
}
