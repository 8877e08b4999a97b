/*
 * Leaves all growth behaviour to GrowingPlantBodyBlock and adds one hook: subclasses choose the
 * spores stack that a break adds to the normal drops.
 */
package branera.undergroundworlds.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.NonNull;

/**
 * Body segment of a hanging vine that grows downward; a broken segment drops its spores item.
 */
public abstract class ModVinesPlantBlock extends GrowingPlantBodyBlock {

    protected ModVinesPlantBlock(BlockBehaviour.Properties properties) {
        super(properties, Direction.DOWN);
    }

    /**
     * Called with the level's random on every break, so a subclass may vary the stack; its result
     * is passed straight to popResource.
     */
    protected abstract ItemStack getSporesItem(RandomSource random);

    @Override
    protected void spawnAfterBreak(@NonNull BlockState state, @NonNull ServerLevel level, @NonNull BlockPos pos, @NonNull ItemStack tool, boolean dropExperience) {
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);
        // Runs after the superclass call so the normal post-break handling is kept.
        popResource(level, pos, this.getSporesItem(level.getRandom()));
    }
}
