/*
 * While a template is placed, this structure processor swaps every vanilla chest block for the
 * first available chest in its configured list. It keeps the chest's orientation, pairing and
 * block entity data. The list comes from the "chests" codec field, and its order is the priority
 * order. Non-chest blocks pass through unchanged.
 */
package branera.undergroundworlds.worldgen;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;

import branera.undergroundworlds.UndergroundWorlds;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class ChestTypeProcessor implements StructureProcessor {

	public static final MapCodec<ChestTypeProcessor> CODEC = Identifier.CODEC.listOf().fieldOf("chests").xmap(ChestTypeProcessor::new, processor -> processor.chests);

	private final ImmutableList<@NonNull Identifier> chests;

	public ChestTypeProcessor(List<Identifier> chests) {
		// Copied into an immutable list so later changes to the caller's list cannot alter the
		// priority order.
		this.chests = ImmutableList.copyOf(chests);
	}
	// First listed chest whose mod is loaded and registered, otherwise the vanilla chest
	private BlockState getChestDefaultState() {
		for(Identifier key : this.chests) {
			if(UndergroundWorlds.isModLoaded(key.getNamespace())) {
				Optional<Holder.Reference<Block>> optional = BuiltInRegistries.BLOCK.get(key);
				if(optional.isPresent()) {
					return optional.get().value().defaultBlockState();
				}
			}
		}
		return Blocks.CHEST.defaultBlockState();
	}

	@Override
	public StructureTemplate.@Nullable StructureBlockInfo processBlock(@NonNull LevelReader level, @NonNull BlockPos targetPosition, @NonNull BlockPos referencePos, @NonNull BlockPos templateRelativePos, StructureTemplate.@NonNull StructureBlockInfo processedBlockInfo, @NonNull StructurePlaceSettings settings) {
		if(processedBlockInfo.state().is(Blocks.CHEST)) {
			// FACING and TYPE are carried over so rotated and double chests keep their layout.
			// TYPE holds single, left or right, and dropping it would split a double chest. The
			// resolved block must have both properties, or setValue throws. With an empty list,
			// the vanilla chest is rebuilt with the same values.
			BlockState chest = this.getChestDefaultState()
					.setValue(ChestBlock.FACING, processedBlockInfo.state().getValue(ChestBlock.FACING))
					.setValue(ChestBlock.TYPE, processedBlockInfo.state().getValue(ChestBlock.TYPE));
			// The template's nbt is kept, so whatever block entity data it stored moves to the new
			// chest at the same position.
			return new StructureTemplate.StructureBlockInfo(processedBlockInfo.pos(), chest, processedBlockInfo.nbt());
		}
		return processedBlockInfo;
	}

	@Override
	public @NonNull MapCodec<? extends StructureProcessor> codec() {
		return CODEC;
	}
}
