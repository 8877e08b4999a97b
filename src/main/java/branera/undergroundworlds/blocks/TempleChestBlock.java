/*
 * Keeps all ChestBlock behaviour and changes only which block entity is created.
 */
package branera.undergroundworlds.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.NonNull;

/**
 * A chest that places a TempleChestBlockEntity instead of the vanilla one.
 */
public class TempleChestBlock extends ChestBlock {

    public TempleChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NonNull BlockPos pos, @NonNull BlockState state) {
        // The entity's constructor reads TEMPLE_CHEST_BLOCK_ENTITY.get(), so that type must be
        // registered before any temple chest is placed.
        return new TempleChestBlockEntity(pos, state);
    }
}
