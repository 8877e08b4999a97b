/*
 * Body segment of the glowshroom vine, which tells its parent class which head block pairs with
 * it, what spore drop to give and which codec to use.
 */
package branera.undergroundworlds.blocks;

import com.mojang.serialization.MapCodec;

import branera.undergroundworlds.UndergroundWorlds;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jspecify.annotations.NonNull;

public class GlowshroomVinesPlantBlock extends ModVinesPlantBlock {

    public static final MapCodec<GlowshroomVinesPlantBlock> CODEC = simpleCodec(GlowshroomVinesPlantBlock::new);

    public GlowshroomVinesPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NonNull GrowingPlantHeadBlock getHeadBlock() {
        // Resolved from the registry Supplier on each call, linking the body back to the
        // glowshroom vine head.
        return UndergroundWorlds.GLOWSHROOM_VINES_HEAD.get();
    }

    @Override
    protected ItemStack getSporesItem(RandomSource random) {
        // nextIntBetweenInclusive(1, 3) includes both ends, so the stack holds 1, 2 or 3
        // glowshrooms.
        return new ItemStack(UndergroundWorlds.GLOWSHROOM.get(), random.nextIntBetweenInclusive(1, 3));
    }

    @Override
    protected @NonNull MapCodec<? extends GrowingPlantBodyBlock> codec() {
        return GlowshroomVinesPlantBlock.CODEC;
    }
}
