/*
 * Head segment of the glowshroom vine, which hands its parent class the matching body block and a
 * properties-only codec.
 */
package branera.undergroundworlds.blocks;

import com.mojang.serialization.MapCodec;

import branera.undergroundworlds.UndergroundWorlds;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jspecify.annotations.NonNull;

public class GlowshroomVinesHeadBlock extends ModVinesHeadBlock {

    public static final MapCodec<GlowshroomVinesHeadBlock> CODEC = simpleCodec(GlowshroomVinesHeadBlock::new);

    public GlowshroomVinesHeadBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NonNull Block getBodyBlock() {
        // Resolved from the registry Supplier on each call, so the body block must be registered
        // before this is used.
        return UndergroundWorlds.GLOWSHROOM_VINES_PLANT.get();
    }

    @Override
    protected @NonNull MapCodec<? extends GrowingPlantHeadBlock> codec() {
        return GlowshroomVinesHeadBlock.CODEC;
    }
}
