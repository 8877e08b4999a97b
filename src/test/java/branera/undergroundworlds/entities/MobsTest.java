/*
 * Tests the mod's mobs in a ServerLevel. It checks how long poison, weakness and freezing last for
 * each difficulty and config, and how the jungle bee flies and sounds. It also checks the glow
 * bogged's arrows, shearing and arming, and how Forge's finalize-spawn event swaps vanilla mobs
 * for biome variants. hit makes a new Player, lets a mob strike it and reads an effect's time.
 * spawnIn posts the event for one fresh mob. Config times are given in seconds, and the expected
 * values are ticks at 20 per second.
 */
package branera.undergroundworlds.entities;

import static branera.undergroundworlds.TestHost.*;
import static branera.undergroundworlds.UndergroundWorlds.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntitySpawnReason.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static org.junit.jupiter.api.Assertions.*;
import branera.undergroundworlds.config.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraftforge.event.entity.living.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobsTest {

	private final ServerLevel level = new ServerLevel();

	@BeforeEach
	void start() throws Exception {
		load();
	}

	/**
	 * Lets the attacker hit a new player and answers how long the given effect lasts on it.
	 */
	private int hit(Mob attacker, MobEffect effect) {
		var target = new Player(level);
		// The hit must land, so a missed hit fails the test instead of reading as a 0 duration.
		assertTrue(attacker.doHurtTarget(level, target));
		var instance = target.getEffect(effect);
		// When the effect is absent, the duration counts as 0.
		return instance == null ? 0 : instance.getDuration();
	}

	private List<Integer> poisonByDifficulty(Mob attacker) {
		var durations = new ArrayList<Integer>();
		// Difficulty.values() runs PEACEFUL, EASY, NORMAL, HARD, so every list holds four
		// durations in that order.
		for (var difficulty : Difficulty.values()) {
			level.difficulty = difficulty;
			durations.add(hit(attacker, POISON));
		}
		return durations;
	}

	@Test
	void blackRecluseAndJungleBeePoisonByDifficulty() throws Exception {
		config("black_recluse_poison_time_easy=2", "black_recluse_poison_time_normal=0", "black_recluse_poison_time_hard=3",
				"jungle_bee_poison_chance_easy=1", "jungle_bee_poison_chance_normal=0", "jungle_bee_poison_time_easy=4", "jungle_bee_poison_chance_hard=1");
		// Peaceful gives 0. Easy at 2 s gives 40 ticks. Normal is set to 0 s and gives 0. Hard at
		// 3 s gives 60 ticks.
		assertEquals(List.of(0, 40, 0, 60), poisonByDifficulty(spawn(BLACK_RECLUSE.get(), level, 0)));
		// Easy poisons always, at 4 s, which is 80 ticks. Normal has chance 0, so 0. Hard poisons
		// always, with no time set in the config, and gives 200 ticks.
		assertEquals(List.of(0, 80, 0, 200), poisonByDifficulty(spawn(JUNGLE_BEE.get(), level, 0)));
	}

	@Test
	void frozenZombieFreezesUpToTheCapWithAnEmptyHand() throws Exception {
		// Each hit adds 5 s, which is 100 frozen ticks. The cap of 8 s holds the second hit at 160
		// rather than 200.
		config("frozen_zombie_freeze_time=5", "frozen_zombie_max_freeze_time=8");
		var zombie = spawn(FROZEN_ZOMBIE.get(), level, 0);
		var target = new Player(level);
		zombie.doHurtTarget(level, target);
		assertEquals(100, target.getTicksFrozen());
		zombie.doHurtTarget(level, target);
		assertEquals(160, target.getTicksFrozen());
		// The zombie hitting itself gains no frozen ticks.
		zombie.doHurtTarget(level, zombie);
		assertEquals(0, zombie.getTicksFrozen());
		// With something in the main hand, a hit freezes no one.
		zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(GLOWSHROOM.get(), 1));
		var armed = new Player(level);
		zombie.doHurtTarget(level, armed);
		assertEquals(0, armed.getTicksFrozen());
	}

	@Test
	void jungleZombiePoisonsByChanceAndIsImmuneToPoison() throws Exception {
		var zombie = spawn(JUNGLE_ZOMBIE.get(), level, 0);
		// The config is loaded after spawning, so the zombie reads its settings at hit time.
		// Chance 1 at 3 s gives 60 ticks, and chance 0 gives none.
		config("jungle_zombie_poison_chance=1", "jungle_zombie_poison_time=3");
		assertEquals(60, hit(zombie, POISON));
		config("jungle_zombie_poison_chance=0");
		assertEquals(0, hit(zombie, POISON));
		// addEffect refuses poison but accepts weakness.
		assertFalse(zombie.addEffect(new MobEffectInstance(POISON, 100)));
		assertTrue(zombie.addEffect(new MobEffectInstance(WEAKNESS, 100)));
	}

	@Test
	void wrappedWeakensByEffectiveDifficultyAndActsLikeAHusk() throws Exception {
		config("wrapped_weakness_time=4");
		var wrapped = spawn(WRAPPED.get(), level, 0);
		level.difficulty = Difficulty.HARD;
		// On HARD at game time 0, 4 s gives 80 ticks and the multiplier is 2.
		assertEquals(4 * 20 * 2, hit(wrapped, WEAKNESS));
		level.gameTime = 1_440_000;
		// The same setting at game time 1,440,000 gives a multiplier of 6, so the duration follows
		// the level's effective difficulty.
		assertEquals(4 * 20 * 6, hit(wrapped, WEAKNESS));
		assertFalse(wrapped.addEffect(new MobEffectInstance(WEAKNESS, 100)));
		// setBaby(true) has no effect on this mob.
		wrapped.setBaby(true);
		assertFalse(wrapped.isBaby() || wrapped.isSunSensitive() || wrapped.convertsInWater());
		assertEquals(List.of(HUSK_AMBIENT, HUSK_HURT, HUSK_DEATH, HUSK_STEP),
				List.of(wrapped.getAmbientSound(), wrapped.getHurtSound(null), wrapped.getDeathSound(), wrapped.getStepSound()));
	}

	@Test
	void jungleBeeFliesWandersAndSoundsLikeABee() {
		var bee = spawn(JUNGLE_BEE.get(), level, 0);
		assertEquals(List.of(10f, 0.6f), List.of(bee.getHealth(), (float) bee.getAttributeValue(Attributes.FLYING_SPEED)));
		assertInstanceOf(FlyingPathNavigation.class, bee.getNavigation());
		// The bee ticks for up to 100 ticks, stopping once it has left x 0.
		for (int i = 0; i < 100 && bee.getX() == 0; i++) {
			level.tick();
		}
		assertNotEquals(0, bee.getX());
		// The bee starts at 10 health. The 4-damage hit plays only the hurt sound, and the
		// 6-damage hit kills it and plays only the death sound.
		bee.hurtServer(level, level.damageSources().magic(), 4);
		bee.hurtServer(level, level.damageSources().magic(), 6);
		assertEquals(List.of(BEE_HURT, BEE_DEATH), level.sounds);
	}

	@Test
	void glowBoggedShootsGlowingArrowsDropsWhenShearedAndArmsOnlyOnHard() {
		var bogged = spawn(GLOW_BOGGED.get(), level, 0);
		var arrow = (Arrow) bogged.getArrow(ItemStack.EMPTY, 1, null);
		assertEquals(List.of(new MobEffectInstance(GLOWING, 20), new MobEffectInstance(NAUSEA, 60)), arrow.effects);
		bogged.shear(level, SoundSource.BLOCKS, ItemStack.EMPTY);
		// Index 1 holds the drop, because spawn already added the bogged itself at index 0.
		assertTrue(((ItemEntity) level.entities.get(1)).getItem().is(GLOWSHROOM.get()) && bogged.isSheared());
		assertEquals(List.of(BOGGED_SHEAR), level.sounds);

		// Over 30 pairs, an EASY spawn never gets a main-hand item. A HARD spawn must get one at
		// least once but not every time, so arming on hard is by chance.
		int armedOnHard = 0;
		for (int i = 0; i < 30; i++) {
			var easy = spawn(GLOW_BOGGED.get(), level, 0);
			var hard = spawn(GLOW_BOGGED.get(), level, 0);
			easy.finalizeSpawn(level, new DifficultyInstance(Difficulty.EASY, 0), NATURAL, null);
			hard.finalizeSpawn(level, new DifficultyInstance(Difficulty.HARD, 0), NATURAL, null);
			assertTrue(easy.getMainHandItem().isEmpty());
			armedOnHard += hard.getMainHandItem().isEmpty() ? 0 : 1;
		}
		assertTrue(armedOnHard > 0 && armedOnHard < 30);
		assertEquals(70, spawn(ABYSSAL_GUARDIAN.get(), level, 0).getAttackDuration());
	}

	/**
	 * Posts Forge's finalize-spawn event for a baby mob holding a glowshroom; answers the mob that stands.
	 */
	private Mob spawnIn(ResourceKey<Biome> biome, EntityType<? extends Mob> type, EntitySpawnReason reason) {
		// Clearing first means a replacement, when one is made, is entities.get(0). The mob is
		// made with create and never added, so it is not in the list.
		level.entities.clear();
		// The biome goes at the block that holds the mob: (0.5, 64, 0.5) floors to (0, 64, 0).
		level.biomes.put(new BlockPos(0, 64, 0), biome);
		var mob = type.create(level, reason);
		mob.setPos(0.5, 64, 0.5);
		mob.setBaby(true);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(GLOWSHROOM.get(), 1));
		var event = new MobSpawnEvent.FinalizeSpawn(mob, level, reason);
		MobSpawnEvent.FinalizeSpawn.BUS.post(event);
		// A cancelled spawn must add exactly one entity and empty the original mob's hand. A kept
		// spawn adds nothing and leaves the glowshroom in place.
		assertEquals(event.isSpawnCancelled(), level.entities.size() == 1);
		assertEquals(event.isSpawnCancelled(), mob.getMainHandItem().isEmpty());
		return event.isSpawnCancelled() ? (Mob) level.entities.get(0) : mob;
	}

	@Test
	void spawnsAreReplacedPerBiomeReasonAndChanceInRuleOrder() throws Exception {
		// getFields returns only public fields. Each name is lowercased and given "=1", so the
		// config sets every one of those keys to 1.
		var always = Arrays.stream(ModConfig.class.getFields()).map(field -> field.getName().toLowerCase() + "=1").toList();
		config(always.toArray(String[]::new));
		var jungleZombie = spawnIn(UNDERGROUND_JUNGLE, ZOMBIE, NATURAL);
		assertEquals(JUNGLE_ZOMBIE.get(), jungleZombie.getType());
		// The replacement keeps the position and the held glowshroom, but it is not a baby.
		assertTrue(!jungleZombie.isBaby() && jungleZombie.getX() == 0.5 && jungleZombie.getMainHandItem().is(GLOWSHROOM.get()));
		// The reason is not limited to NATURAL: CHUNK_GENERATION and STRUCTURE spawns are replaced
		// as well.
		assertEquals(BOGGED, spawnIn(UNDERGROUND_JUNGLE, SKELETON, CHUNK_GENERATION).getType());
		assertEquals(BLACK_RECLUSE.get(), spawnIn(SPIDER_CAVE, SPIDER, STRUCTURE).getType());
		assertEquals(FROZEN_ZOMBIE.get(), spawnIn(UNDERGROUND_TUNDRA, ZOMBIE, NATURAL).getType());
		assertEquals(ICY_CREEPER.get(), spawnIn(UNDERGROUND_TUNDRA, CREEPER, NATURAL).getType());
		assertEquals(STRAY, spawnIn(UNDERGROUND_TUNDRA, SKELETON, NATURAL).getType());
		assertEquals(HUSK, spawnIn(UNDERGROUND_DESERT, ZOMBIE, NATURAL).getType());
		assertEquals(PARCHED, spawnIn(UNDERGROUND_DESERT, SKELETON, NATURAL).getType());
		// Some pairs stay unchanged: a desert creeper, a zombie in the spider cave and a SPAWNER
		// spawn in the jungle.
		assertEquals(CREEPER, spawnIn(UNDERGROUND_DESERT, CREEPER, NATURAL).getType());
		assertEquals(ZOMBIE, spawnIn(SPIDER_CAVE, ZOMBIE, NATURAL).getType());
		assertEquals(ZOMBIE, spawnIn(UNDERGROUND_JUNGLE, ZOMBIE, SPAWNER).getType());

		// This checks rule order: with the black recluse at chance 0, the spider falls through to
		// the cave spider rule.
		config("black_recluse_spawn_chance=0", "cave_spider_spawn_chance=1");
		assertEquals(CAVE_SPIDER, spawnIn(SPIDER_CAVE, SPIDER, NATURAL).getType());
		// Loading with this mod id reloads the mods, and load clears the config, so the all-ones
		// lines are applied again.
		load("variantsandventures");
		config(always.toArray(String[]::new));
		// With that mod loaded, the jungle zombie and jungle bogged replacements do not happen.
		assertEquals(ZOMBIE, spawnIn(UNDERGROUND_JUNGLE, ZOMBIE, NATURAL).getType());
		assertEquals(BOGGED, spawnIn(UNDERGROUND_JUNGLE, SKELETON, NATURAL).getType());
	}
}
