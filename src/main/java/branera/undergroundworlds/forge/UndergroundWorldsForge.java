/*
 * The constructor wires the mod in a set order. Settings are read before init, so registration
 * runs with them loaded. init then registers content on the mod bus group through a
 * ForgeModLoader. Last, listeners are added for attributes, common setup and the game-wide
 * spawn-finalize event.
 */
package branera.undergroundworlds.forge;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.config.ModConfig;
import branera.undergroundworlds.entities.JungleBee;
import branera.undergroundworlds.integration.IntegrationUtils;
import branera.undergroundworlds.utils.ReplaceSpawnUtils;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.skeleton.Bogged;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The Forge start: loads the config, registers the content, attributes and hooks.
 */
@Mod(UndergroundWorlds.MOD_ID)
public class UndergroundWorldsForge {

	public UndergroundWorldsForge(FMLJavaModLoadingContext context) {
		var modBusGroup = context.getModBusGroup();
		// Reads undergroundworlds.properties from Forge's config directory; the start test writes
		// wrapped_weakness_time=9 there and reads 9 back.
		ModConfig.load(FMLPaths.CONFIGDIR.get().resolve(UndergroundWorlds.MOD_ID + ".properties"));
		UndergroundWorlds.init(new ForgeModLoader(modBusGroup));
		EntityAttributeCreationEvent.getBus(modBusGroup).addListener(UndergroundWorldsForge::registerAttributes);
		// TerraBlender registration waits for common setup; the start test sees no region before
		// load("terrablender") and exactly one after it.
		FMLCommonSetupEvent.getBus(modBusGroup).addListener(event -> IntegrationUtils.registerTerraBlenderRegion());
		// A replaced spawn is already in the world, so the original one is dropped.
		MobSpawnEvent.FinalizeSpawn.BUS.addListener(event -> {
			// This listener is on the game-wide spawn bus, not on the mod bus group.
			if (ReplaceSpawnUtils.handleSpawns(event.getEntity(), event.getSpawnReason(), event.getLevel())) {
				event.setSpawnCancelled(true);
			}
		});
	}

	/**
	 * One put per mob type registered in init, eight in all, which is the count the start test
	 * checks. Most reuse the attribute set of the vanilla mob of the same kind.
	 */
	private static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(UndergroundWorlds.JUNGLE_ZOMBIE.get(), Zombie.createAttributes().build());
		event.put(UndergroundWorlds.FROZEN_ZOMBIE.get(), Zombie.createAttributes().build());
		event.put(UndergroundWorlds.WRAPPED.get(), Zombie.createAttributes().build());
		event.put(UndergroundWorlds.BLACK_RECLUSE.get(), Spider.createAttributes().build());
		event.put(UndergroundWorlds.ICY_CREEPER.get(), Creeper.createAttributes().build());
		event.put(UndergroundWorlds.ABYSSAL_GUARDIAN.get(), Guardian.createAttributes().build());
		event.put(UndergroundWorlds.GLOW_BOGGED.get(), Bogged.createAttributes().build());
		event.put(UndergroundWorlds.JUNGLE_BEE.get(), JungleBee.createAttributes().build());
	}
}
