/*
 * Runs the Forge start end to end and then exercises the Forge loader on its own. The first test
 * starts the game from a temporary directory holding a config file. It then checks the setting,
 * that every Supplier field of UndergroundWorlds resolves to a registered entry, the attribute
 * count and the TerraBlender region. The second test registers one entry of each remaining kind
 * through a fresh ForgeModLoader, posts register events on its bus by hand, and checks the
 * platform answers.
 */
package branera.undergroundworlds;

import static branera.undergroundworlds.UndergroundWorlds.*;
import static branera.undergroundworlds.TestHost.*;
import static net.minecraft.core.registries.Registries.*;
import static org.junit.jupiter.api.Assertions.*;
import branera.undergroundworlds.config.*;
import branera.undergroundworlds.forge.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;
import terrablender.api.*;

class StartTest {

	@Test
	void startRegistersEveryEntryWithAttributesAndReadsTheConfig() throws Exception {
		FMLLoader.gameDir = Files.createTempDirectory("game");
		Files.writeString(Files.createDirectory(FMLLoader.gameDir.resolve("config")).resolve("undergroundworlds.properties"), "wrapped_weakness_time=9");
		FMLLoader.load();
		// Restored so later tests do not use the temporary folder.
		FMLLoader.gameDir = Path.of("");
		assertEquals(9, ModConfig.WRAPPED_WEAKNESS_TIME.get());
		for (var field : UndergroundWorlds.class.getFields()) {
			if (field.get(null) instanceof Supplier<?> entry) {
				var id = id(field.getName().toLowerCase());
				// A field's lower-cased name must match its registry path, e.g.
				// ABYSSAL_CONDUIT_BLOCK_ENTITY maps to
				// undergroundworlds:abyssal_conduit_block_entity, so renaming either side breaks
				// this check.
				assertTrue(BuiltInRegistries.REGISTRIES.values().stream().anyMatch(registry -> registry.getValue(id) == entry.get()), id::toString);
			}
		}
		var types = BuiltInRegistries.ENTITY_TYPE;
		// Exactly eight entity types have default attributes, one per mob in init.
		assertEquals(8, types.keySet().stream().filter(id -> DefaultAttributes.getSupplier(types.getValue(id)) != null).count());
		assertTrue(Regions.get().isEmpty());
		load("terrablender");
		assertEquals(1, Regions.get().size());
	}

	@Test
	void modLoaderPutsEachEntryInItsRegistryAndAnswersForThePlatform() throws Exception {
		load();
		var group = new BusGroup();
		var loader = new ForgeModLoader(group);
		var entries = Map.of(FEATURE, loader.registerFeature("entry", () -> new Feature<>() {}),
				STRUCTURE_PROCESSOR, loader.registerStructureProcessor("entry", () -> json -> null),
				LOOT_CONDITION_TYPE, loader.registerLootCondition("entry", () -> json -> new LootItemCondition() {}),
				DATA_COMPONENT_TYPE, loader.registerDataComponent("entry", builder -> builder),
				SOUND_EVENT, loader.registerSoundEvent("entry"),
				MAP_DECORATION_TYPE, loader.registerMapDecorationType("entry"),
				PARTICLE_TYPE, loader.registerParticles("entry", () -> new SimpleParticleType(false)),
				ITEM, loader.registerItem("entry"),
				BLOCK, loader.registerBlockVariant("entry", Block::new, ABYSSAL_PRISMARINE));
		// Entries resolve only after each registry's event is posted on the loader's own bus
		// group.
		BuiltInRegistries.REGISTRIES.values().forEach(registry -> RegisterEvent.getBus(group).post(new RegisterEvent(registry)));
		entries.forEach((registry, entry) -> assertSame(entry.get(), BuiltInRegistries.REGISTRIES.get(registry).getValue(id("entry"))));

		var variant = BuiltInRegistries.BLOCK.getValue(id("entry"));
		// The variant takes 6 resistance and 1.5 destroy time from ABYSSAL_PRISMARINE, but its
		// description id comes from its own name.
		assertEquals(List.of(6f, 1.5f, "block.undergroundworlds.entry"), List.of(variant.getExplosionResistance(), variant.defaultDestroyTime(), variant.getDescriptionId()));
		assertEquals("block.undergroundworlds.abyssal_prismarine", BuiltInRegistries.ITEM.getValue(id("abyssal_prismarine")).getDescriptionId());

		assertEquals("Forge", loader.getName());
		assertTrue(loader.isModLoaded("forge") && !loader.isModLoaded("curios"));
		// The production flag is flipped and then restored, so the development answer is seen both
		// ways.
		FMLLoader.production = true;
		assertFalse(loader.isDevelopmentEnvironment());
		FMLLoader.production = false;
		assertTrue(loader.isDevelopmentEnvironment());
		var modList = FMLLoader.modList;
		// With no mod list, isModLoaded answers false instead of failing; the list is restored
		// afterwards.
		FMLLoader.modList = null;
		assertFalse(isModLoaded("forge"));
		FMLLoader.modList = modList;
	}
}
