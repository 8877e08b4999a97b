// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", false);
}
