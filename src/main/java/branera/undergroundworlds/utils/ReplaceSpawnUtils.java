/*
 * Swaps vanilla mobs that spawn naturally, during chunk generation or from a structure for
 * biome-specific variants, each at a configured chance. handleSpawns tries nine rules in a fixed
 * order joined by ||, so the first rule that adds a replacement ends the search. Each successful
 * rule builds the new mob, moves the old mob's position, facing and equipment onto it, finalizes
 * it and adds it to the world. It reports true only if the world accepted it.
 */
package branera.undergroundworlds.utils;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.config.ModConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ReplaceSpawnUtils {

	public static boolean handleSpawnEvent(Mob mob, EntitySpawnReason spawnReason, ServerLevelAccessor world, float spawnChance, EntityType<? extends Mob> checkAgainst, EntityType<? extends Mob> replaceWith, ResourceKey<Biome> biome, boolean useIntegration) {
		// Every gate must pass: mob type, biome, spawn reason, and, when useIntegration is true,
		// the integration mod must be absent. The spawnChance > 0 guard matters because nextFloat
		// returns values in [0, 1) and can return exactly 0.0, which would otherwise satisfy <=
		// 0.0. A chance of 1.0 always passes.
		if(mob.getType() == checkAgainst && world.getBiome(mob.blockPosition()).is(biome) && (spawnReason == EntitySpawnReason.NATURAL || spawnReason == EntitySpawnReason.CHUNK_GENERATION || spawnReason == EntitySpawnReason.STRUCTURE) && (!useIntegration || !UndergroundWorlds.isModLoaded("variantsandventures")) && spawnChance > 0.0F && mob.getRandom().nextFloat() <= spawnChance) {
			// If create returns null, the method falls through to false and handleSpawns moves on
			// to the next rule.
			Mob newMob = replaceWith.create(mob.level(), spawnReason);
			if (newMob != null) {
				newMob.snapTo(mob.getX(), mob.getY(), mob.getZ(), mob.getYRot(), mob.getXRot());
				newMob.copyPosition(mob);
				newMob.yBodyRotO = mob.yBodyRotO;
				newMob.yBodyRot = mob.yBodyRot;
				newMob.yHeadRotO = mob.yHeadRotO;
				newMob.yHeadRot = mob.yHeadRot;
				// The replacement is always an adult, even if the original mob was a baby.
				newMob.setBaby(false);
				for(EquipmentSlot equipmentSlot : EquipmentSlot.values()) {
					ItemStack itemStack = mob.getItemBySlot(equipmentSlot);
					if (!itemStack.isEmpty()) {
						// copyAndClear empties the original's stack, so the gear is moved rather
						// than duplicated.
						newMob.setItemSlot(equipmentSlot, itemStack.copyAndClear());
					}
				}
				newMob.finalizeSpawn(world, world.getCurrentDifficultyAt(mob.blockPosition()), spawnReason, null);
				boolean result = world.addFreshEntity(newMob);
				// A rejected entity is discarded so it does not linger outside the world.
				if(!result) {
					newMob.discard();
				}
				return result;
			}
		}
		return false;
	}

	/**
	 * Rules that share a source type and biome stack. In a spider cave with a black recluse chance
	 * of 0.5 and a cave spider chance of 0.5, a spider becomes a black recluse half the time.
	 * Otherwise a fresh roll makes it a cave spider, which is 0.5 × 0.5 = 0.25 overall.
	 */
	public static boolean handleSpawns(Mob mob, EntitySpawnReason spawnReason, ServerLevelAccessor world) {
		return handleSpawnEvent(mob, spawnReason, world, ModConfig.JUNGLE_ZOMBIE_SPAWN_CHANCE.get().floatValue(), EntityTypes.ZOMBIE, UndergroundWorlds.JUNGLE_ZOMBIE.get(), UndergroundWorlds.UNDERGROUND_JUNGLE, true) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.BOGGED_SPAWN_CHANCE.get().floatValue(), EntityTypes.SKELETON, EntityTypes.BOGGED, UndergroundWorlds.UNDERGROUND_JUNGLE, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.BLACK_RECLUSE_SPAWN_CHANCE.get().floatValue(), EntityTypes.SPIDER, UndergroundWorlds.BLACK_RECLUSE.get(), UndergroundWorlds.SPIDER_CAVE, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.CAVE_SPIDER_SPAWN_CHANCE.get().floatValue(), EntityTypes.SPIDER, EntityTypes.CAVE_SPIDER, UndergroundWorlds.SPIDER_CAVE, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.FROZEN_ZOMBIE_SPAWN_CHANCE.get().floatValue(), EntityTypes.ZOMBIE, UndergroundWorlds.FROZEN_ZOMBIE.get(), UndergroundWorlds.UNDERGROUND_TUNDRA, true) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.ICY_CREEPER_SPAWN_CHANCE.get().floatValue(), EntityTypes.CREEPER, UndergroundWorlds.ICY_CREEPER.get(), UndergroundWorlds.UNDERGROUND_TUNDRA, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.STRAY_SPAWN_CHANCE.get().floatValue(), EntityTypes.SKELETON, EntityTypes.STRAY, UndergroundWorlds.UNDERGROUND_TUNDRA, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.HUSK_SPAWN_CHANCE.get().floatValue(), EntityTypes.ZOMBIE, EntityTypes.HUSK, UndergroundWorlds.UNDERGROUND_DESERT, false) ||
				handleSpawnEvent(mob, spawnReason, world, ModConfig.PARCHED_SPAWN_CHANCE.get().floatValue(), EntityTypes.SKELETON, EntityTypes.PARCHED, UndergroundWorlds.UNDERGROUND_DESERT, false);
	}
}
