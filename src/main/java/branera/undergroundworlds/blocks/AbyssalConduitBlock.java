/*
 * Defines a small conduit block that can hold water and owns a block entity which does the frame
 * scanning and effects. The WATERLOGGED property starts true, is set from the fluid at the clicked
 * spot on placement, and makes the block report a water source, which the entity's water check
 * depends on. The ticker sends client and server ticks to separate static methods on the entity,
 * chosen once from the world's side.
 */
package branera.undergroundworlds.blocks;

import com.mojang.serialization.MapCodec;

import branera.undergroundworlds.UndergroundWorlds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class AbyssalConduitBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {

    /**
     * simpleCodec builds a codec that carries only the block properties, which is enough because
     * the constructor takes nothing else.
     */
    private static final MapCodec<AbyssalConduitBlock> CODEC = simpleCodec(AbyssalConduitBlock::new);
    /**
     * A single fixed shape serves every state, since WATERLOGGED does not change the outline.
     */
    private static final VoxelShape SHAPE = cube(6.0);

    @Override
    public @NonNull MapCodec<AbyssalConduitBlock> codec() {
        return AbyssalConduitBlock.CODEC;
    }

    public AbyssalConduitBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state holds water; getStateForPlacement overrides it for player placement,
        // but states made from the default keep the water.
        this.registerDefaultState(this.stateDefinition.any().setValue(BlockStateProperties.WATERLOGGED, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.WATERLOGGED);
    }

    @Override
    public BlockEntity newBlockEntity(@NonNull BlockPos worldPosition, @NonNull BlockState blockState) {
        return new AbyssalConduitBlockEntity(worldPosition, blockState);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level world, @NonNull BlockState blockState, @NonNull BlockEntityType<T> type) {
        // createTickerHelper yields a ticker only when type is the conduit entity type, otherwise
        // null, and the cast to AbyssalConduitBlockEntity relies on that match.
        return createTickerHelper(type, UndergroundWorlds.ABYSSAL_CONDUIT_BLOCK_ENTITY.get(), world.isClientSide()
                ? (level, pos, state, blockEntity) -> AbyssalConduitBlockEntity.clientTick(level, pos, state, (AbyssalConduitBlockEntity) blockEntity)
                : (level, pos, state, blockEntity) -> AbyssalConduitBlockEntity.serverTick(level, pos, state, (AbyssalConduitBlockEntity) blockEntity));
    }

    @Override
    protected @NonNull FluidState getFluidState(BlockState state) {
        // A waterlogged conduit reports a still water source. The entity's 3×3×3 water check
        // includes the conduit's own position, so without this the scan would never find water
        // there and the conduit could not activate.
        return state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected @NonNull BlockState updateShape(BlockState state, @NonNull LevelReader world, @NonNull ScheduledTickAccess ticks, @NonNull BlockPos pos, @NonNull Direction directionToNeighbour, @NonNull BlockPos neighbourPos, @NonNull BlockState neighbourState, @NonNull RandomSource random) {
        if (state.getValue(BlockStateProperties.WATERLOGGED)) {
            // Scheduling a water tick on each neighbour change lets the held water spread into
            // nearby spaces as a source block would.
            ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        return super.updateShape(state, world, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
    }

    @Override
    protected @NonNull VoxelShape getShape(@NonNull BlockState state, @NonNull BlockGetter world, @NonNull BlockPos pos, @NonNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        var fluidState = context.getLevel().getFluidState(context.getClickedPos());
        // Only a full water source makes the placed block waterlogged; flowing water or any other
        // fluid gives false.
        return this.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, fluidState.is(FluidTags.WATER) && fluidState.isFull());
    }

    @Override
    protected boolean isPathfindable(@NonNull BlockState state, @NonNull PathComputationType type) {
        // Returns false for every path type, so mobs never plan routes through the block.
        return false;
    }
}
