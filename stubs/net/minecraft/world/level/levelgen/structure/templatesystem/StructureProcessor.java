// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface StructureProcessor {
	StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos targetPosition, BlockPos referencePos, BlockPos templateRelativePos, StructureTemplate.StructureBlockInfo info, StructurePlaceSettings settings);
	MapCodec<? extends StructureProcessor> codec();
}
