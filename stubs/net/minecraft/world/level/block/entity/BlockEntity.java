// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos worldPosition;
	public BlockEntity(BlockEntityType<?> type, BlockPos worldPosition, BlockState blockState) {
		if (!type.isValid(blockState)) {
			throw new IllegalStateException("Invalid block entity " + getClass().getSimpleName() + " for " + blockState);
		}
		this.type = type;
		this.worldPosition = worldPosition;
	}
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
	/**
	 * Always empty here; Minecraft's version fills the tag with the entity's saved data.
	 */
	public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) { return new CompoundTag(); }
}
