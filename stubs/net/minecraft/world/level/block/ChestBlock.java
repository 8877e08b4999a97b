// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ChestBlock extends BaseEntityBlock {
	public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);
	public static final Property<ChestType> TYPE = new Property<>("type", ChestType.SINGLE);
	public ChestBlock(BlockBehaviour.Properties properties) { super(properties); }
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only facing and type here; Minecraft's chest also has a waterlogged property.
		builder.add(FACING, TYPE);
	}
}
