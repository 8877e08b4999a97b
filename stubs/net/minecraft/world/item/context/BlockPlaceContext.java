// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public record BlockPlaceContext(Level level, BlockPos clickedPos) {
	public Level getLevel() { return level; }
	public BlockPos getClickedPos() { return clickedPos; }
}
