/*
 * TerraBlender overworld region, created and registered only through the reflective call in
 * IntegrationUtils.
 */
package branera.undergroundworlds.integration.terrablender;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import org.jetbrains.annotations.NotNull;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

@SuppressWarnings("unused")
public class TerraBlenderRegion extends Region {

	public static void register() {
		Regions.register(new TerraBlenderRegion());
	}

	/**
	 * Names the region undergroundworlds:overworld, marks it as an overworld region and passes 2
	 * as its weight.
	 */
	private TerraBlenderRegion() {
		super(Identifier.fromNamespaceAndPath("undergroundworlds", "overworld"), RegionType.OVERWORLD, 2);
	}

	@Override
	public void addBiomes(Registry<@NotNull Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<@NotNull Biome>>> mapper) {
		// The empty builder callback leaves every vanilla overworld biome point unchanged.
		this.addModifiedVanillaOverworldBiomes(mapper, builder -> {});
	}
}
