package branera.undergroundworlds.blocks;

import branera.undergroundworlds.UndergroundWorlds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A chest block entity of its own type; on Forge, TempleChestBlockEntityMixin hides its inventory
 * capability.
 */
public class TempleChestBlockEntity extends ChestBlockEntity {

    public TempleChestBlockEntity(BlockPos pos, BlockState state) {
        // Reads the registered type at construction, so no temple chest entity can be made before
        // the block entity registry is filled.
        super(UndergroundWorlds.TEMPLE_CHEST_BLOCK_ENTITY.get(), pos, state);
    }
}
