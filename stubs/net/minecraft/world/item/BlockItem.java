// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}
	public void place(BlockPlaceContext context) {
		var state = block.getStateForPlacement(context);
		// Sets the block with no placement checks.
		if (state != null) { context.getLevel().setBlock(context.getClickedPos(), state); }
	}
}
