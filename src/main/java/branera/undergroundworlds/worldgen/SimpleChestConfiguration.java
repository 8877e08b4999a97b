/*
 * Feature settings that name a required loot table, an optional config string and an optional
 * chest list. The config string and the chest list both default to empty. A helper picks which
 * chest block to place.
 */
package branera.undergroundworlds.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import branera.undergroundworlds.UndergroundWorlds;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record SimpleChestConfiguration(Identifier lootTable, String config, List<Identifier> chests) implements FeatureConfiguration {

	public static final Codec<SimpleChestConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Identifier.CODEC.fieldOf("loot_table").forGetter(SimpleChestConfiguration::lootTable),
			Codec.STRING.optionalFieldOf("config", "").forGetter(SimpleChestConfiguration::config),
			Identifier.CODEC.listOf().optionalFieldOf("chests", List.of()).forGetter(SimpleChestConfiguration::chests)
	).apply(instance, SimpleChestConfiguration::new));


	/**
	 * Scans chests in order and returns the default state of the first entry whose namespace's mod
	 * is loaded and that exists in the block registry. An empty list, or one where no entry is
	 * available, yields the vanilla chest. The returned state carries default property values,
	 * such as facing.
	 */
	public BlockState getChestState() {
		for(Identifier key : this.chests()) {
			if(UndergroundWorlds.isModLoaded(key.getNamespace())) {
				Optional<Holder.Reference<Block>> optional = BuiltInRegistries.BLOCK.get(key);
				if(optional.isPresent()) {
					return optional.get().value().defaultBlockState();
				}
			}
		}
		return Blocks.CHEST.defaultBlockState();
	}
}
