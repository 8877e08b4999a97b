// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block block, Map<Property<?>, Object> values) {
	public <T> T getValue(Property<T> property) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property.name() + " on " + block);
		}
		return (T) values.get(property);
	}
	/**
	 * Copies the map for each call and accepts any value, where Minecraft rejects values the
	 * property does not allow.
	 */
	public <T, V extends T> BlockState setValue(Property<T> property, V value) {
		getValue(property);
		var copy = new HashMap<>(values);
		copy.put(property, value);
		return new BlockState(block, copy);
	}
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return block == Blocks.AIR; }
	public FluidState getFluidState() { return block.getFluidState(this); }
	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
		return block.updateShape(this, level, ticks, pos, direction, neighbourPos, neighbour, random);
	}
	public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
		block.randomTick(this, level, pos, random);
	}
	public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
		block.spawnAfterBreak(this, level, pos, tool, dropExperience);
	}
}
