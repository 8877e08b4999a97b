// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public abstract class GrowingPlantBlock extends Block {
	protected final Direction growthDirection;
	protected GrowingPlantBlock(BlockBehaviour.Properties properties, Direction growthDirection) {
		super(properties);
		this.growthDirection = growthDirection;
	}
}
