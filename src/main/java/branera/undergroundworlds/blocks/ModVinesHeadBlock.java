package branera.undergroundworlds.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Growing tip of a hanging vine: it grows downward.
 */
public abstract class ModVinesHeadBlock extends GrowingPlantHeadBlock {

    /**
     * Growth direction; it has to match the DOWN given by ModVinesPlantBlock so head and body form
     * one vine.
     */
    protected ModVinesHeadBlock(BlockBehaviour.Properties properties) {
        super(properties, Direction.DOWN);
    }
}
