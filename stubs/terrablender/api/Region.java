// TerraBlender stand-in.
package terrablender.api;

import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public abstract class Region {
	public static final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> VANILLA_OVERWORLD = List.of(
			Pair.of(new Climate.ParameterPoint(0.2f, 0.1f), ResourceKey.create(Registries.BIOME, Identifier.parse("plains"))));
	private final Identifier name;
	private final RegionType type;
	private final int weight;
	public Region(Identifier name, RegionType type, int weight) {
		this.name = name;
		this.type = type;
		this.weight = weight;
	}
	public Identifier getName() { return name; }
	public RegionType getType() { return type; }
	public int getWeight() { return weight; }
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {}
	protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Consumer<ModifiedVanillaOverworldBuilder> onModify) {
		onModify.accept(new ModifiedVanillaOverworldBuilder());
		// Builder changes are ignored and the mapper gets only one plains entry, whereas
		// TerraBlender feeds it the builder's modified vanilla overworld points.
		VANILLA_OVERWORLD.forEach(mapper);
	}
}
