/*
 * Mixin that merges a getCapability override into the temple chest block entity, so every Forge
 * capability lookup on it, for any capability and side, gets an empty result.
 */
package branera.undergroundworlds.forge.mixin;

import branera.undergroundworlds.blocks.TempleChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jspecify.annotations.NonNull;
import org.spongepowered.asm.mixin.Mixin;

@SuppressWarnings("SameReturnValue")
@Mixin(TempleChestBlockEntity.class)
public class TempleChestBlockEntityMixin extends BlockEntity {

	/**
	 * Exists so the class compiles against BlockEntity, which offers no no-argument constructor.
	 */
	public TempleChestBlockEntityMixin(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
		super(blockEntityType, blockPos, blockState);
	}

	// The temple chest exposes no capabilities
	@SuppressWarnings("MethodMayBeStatic")
	public <T> @NonNull LazyOptional<T> getCapability(@NonNull Capability<T> cap, Direction side) {
		return LazyOptional.empty();
	}
}
