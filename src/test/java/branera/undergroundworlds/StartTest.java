package branera.undergroundworlds;

import static org.junit.jupiter.api.Assertions.*;

import branera.undergroundworlds.config.ModConfig;
import branera.undergroundworlds.forge.ForgeModLoader;
import branera.undergroundworlds.worldgen.ChestTypeProcessor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import terrablender.api.Regions;

class StartTest {

	@Test
	void startRegistersEveryEntryAndAttributesAndReadsTheConfig() throws Exception {
		var config = Files.createDirectories(Files.createTempDirectory("game").resolve("config"));
		Files.writeString(config.resolve("undergroundworlds.properties"), "wrapped_weakness_time = 9\n");
		FMLLoader.gameDir = config.getParent();
		FMLLoader.load();
		FMLLoader.gameDir = Path.of("");
		assertEquals(9, ModConfig.WRAPPED_WEAKNESS_TIME.get());

		for (var field : UndergroundWorlds.class.getFields()) {
			if (field.get(null) instanceof Supplier<?> entry) {
				var id = TestHost.id(field.getName().toLowerCase(Locale.ROOT));
				assertTrue(BuiltInRegistries.REGISTRIES.values().stream().anyMatch(registry -> registry.getValue(id) == entry.get()), id::toString);
			}
		}
		assertEquals(8, BuiltInRegistries.ENTITY_TYPE.keySet().size());
		BuiltInRegistries.ENTITY_TYPE.keySet().forEach(id -> assertNotNull(DefaultAttributes.getSupplier(BuiltInRegistries.ENTITY_TYPE.getValue(id))));
		assertTrue(Regions.get().isEmpty());
		TestHost.load("terrablender");
		assertEquals(1, Regions.get().size());
	}

	@Test
	void modLoaderPutsEachEntryInItsRegistryAndAnswersForThePlatform() throws Exception {
		TestHost.load();
		var group = new BusGroup();
		var loader = new ForgeModLoader(group);
		var entries = List.of(
				loader.registerFeature("feature", () -> new Feature<>() {}),
				loader.registerStructureProcessor("processor", () -> ChestTypeProcessor.CODEC),
				loader.registerLootCondition("condition", () -> json -> new LootItemCondition() {}),
				loader.registerDataComponent("component", builder -> builder),
				loader.registerSoundEvent("sound"),
				loader.registerMapDecorationType("decoration"),
				loader.registerParticles("particle", () -> new SimpleParticleType(false)),
				loader.registerItem("item"),
				loader.registerBlockVariantAndItem("variant", UndergroundWorlds.ABYSSAL_PRISMARINE));
		var registries = List.of(Registries.FEATURE, Registries.STRUCTURE_PROCESSOR, Registries.LOOT_CONDITION_TYPE, Registries.DATA_COMPONENT_TYPE,
				Registries.SOUND_EVENT, Registries.MAP_DECORATION_TYPE, Registries.PARTICLE_TYPE, Registries.ITEM, Registries.BLOCK);
		BuiltInRegistries.REGISTRIES.values().forEach(registry -> RegisterEvent.getBus(group).post(new RegisterEvent(registry)));
		var names = List.of("feature", "processor", "condition", "component", "sound", "decoration", "particle", "item", "variant");
		for (int i = 0; i < entries.size(); i++) {
			assertSame(entries.get(i).get(), BuiltInRegistries.REGISTRIES.get(registries.get(i)).getValue(TestHost.id(names.get(i))));
		}

		var base = UndergroundWorlds.ABYSSAL_PRISMARINE.get();
		var variant = BuiltInRegistries.BLOCK.getValue(TestHost.id("variant"));
		assertEquals(base.getExplosionResistance(), variant.getExplosionResistance());
		assertEquals(base.defaultDestroyTime(), variant.defaultDestroyTime());
		assertEquals("block.undergroundworlds.variant", variant.getDescriptionId());
		assertEquals(variant.getDescriptionId(), BuiltInRegistries.ITEM.getValue(TestHost.id("variant")).getDescriptionId());
		assertEquals("item.undergroundworlds.item", BuiltInRegistries.ITEM.getValue(TestHost.id("item")).getDescriptionId());

		assertEquals("Forge", loader.getName());
		assertTrue(loader.isModLoaded("forge") && loader.isModLoaded("undergroundworlds") && !loader.isModLoaded("curios"));
		FMLLoader.production = true;
		assertFalse(loader.isDevelopmentEnvironment());
		FMLLoader.production = false;
		assertTrue(loader.isDevelopmentEnvironment());
		var modList = FMLLoader.modList;
		FMLLoader.modList = null;
		assertFalse(UndergroundWorlds.isModLoaded("forge"));
		FMLLoader.modList = modList;
	}
}
