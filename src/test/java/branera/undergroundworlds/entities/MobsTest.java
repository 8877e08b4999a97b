package branera.undergroundworlds.entities;

import static branera.undergroundworlds.TestHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import branera.undergroundworlds.TestHost;
import branera.undergroundworlds.UndergroundWorlds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobsTest {

	private final ServerLevel level = new ServerLevel();

	@BeforeEach
	void load() throws Exception {
		TestHost.load();
	}

	private static int duration(LivingEntity entity, MobEffect effect) {
		var instance = entity.getEffect(effect);
		return instance == null ? 0 : instance.getDuration();
	}

	/**
	 * The poison each difficulty gives, from peaceful to hard, on a hit with an empty hand.
	 */
	private List<Integer> poisonByDifficulty(Mob attacker) {
		var durations = new ArrayList<Integer>();
		for (var difficulty : Difficulty.values()) {
			level.difficulty = difficulty;
			var target = new Player(level);
			assertTrue(attacker.doHurtTarget(level, target));
			durations.add(duration(target, MobEffects.POISON));
		}
		return durations;
	}

	@Test
	void blackRecluseAndJungleBeePoisonByDifficulty() throws Exception {
		TestHost.config("black_recluse_poison_time_easy=2", "black_recluse_poison_time_normal=0", "black_recluse_poison_time_hard=3",
				"jungle_bee_poison_chance_easy=1", "jungle_bee_poison_chance_normal=0", "jungle_bee_poison_time_easy=4", "jungle_bee_poison_chance_hard=1");
		assertEquals(List.of(0, 40, 0, 60), poisonByDifficulty(spawn(UndergroundWorlds.BLACK_RECLUSE.get(), level, 0)));
		assertEquals(List.of(0, 80, 0, 200), poisonByDifficulty(spawn(UndergroundWorlds.JUNGLE_BEE.get(), level, 0)));
	}

	@Test
	void frozenZombieFreezesUpToTheCapWithAnEmptyHand() throws Exception {
		TestHost.config("frozen_zombie_freeze_time=5", "frozen_zombie_max_freeze_time=8");
		var zombie = spawn(UndergroundWorlds.FROZEN_ZOMBIE.get(), level, 0);
		var target = new Player(level);
		zombie.doHurtTarget(level, target);
		assertEquals(100, target.getTicksFrozen());
		zombie.doHurtTarget(level, target);
		assertEquals(160, target.getTicksFrozen());
		var frozen = spawn(UndergroundWorlds.FROZEN_ZOMBIE.get(), level, 0);
		zombie.doHurtTarget(level, frozen);
		assertEquals(0, frozen.getTicksFrozen());
		var other = new Player(level);
		zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(UndergroundWorlds.GLOWSHROOM.get(), 1));
		zombie.doHurtTarget(level, other);
		assertEquals(0, other.getTicksFrozen());
	}

	@Test
	void jungleZombiePoisonsByChanceAndIsImmuneToPoison() throws Exception {
		var zombie = spawn(UndergroundWorlds.JUNGLE_ZOMBIE.get(), level, 0);
		TestHost.config("jungle_zombie_poison_chance=1", "jungle_zombie_poison_time=3");
		var target = new Player(level);
		zombie.doHurtTarget(level, target);
		assertEquals(60, duration(target, MobEffects.POISON));
		TestHost.config("jungle_zombie_poison_chance=0");
		var spared = new Player(level);
		zombie.doHurtTarget(level, spared);
		assertEquals(0, duration(spared, MobEffects.POISON));
		assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 100)));
		assertTrue(zombie.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100)));
	}

	@Test
	void wrappedWeakensByEffectiveDifficultyAndActsLikeAHusk() throws Exception {
		TestHost.config("wrapped_weakness_time=4");
		var wrapped = spawn(UndergroundWorlds.WRAPPED.get(), level, 0);
		level.difficulty = Difficulty.HARD;
		var target = new Player(level);
		wrapped.doHurtTarget(level, target);
		assertEquals(4 * 20 * 2, duration(target, MobEffects.WEAKNESS));
		level.gameTime = 1_440_000;
		wrapped.doHurtTarget(level, target);
		assertEquals(4 * 20 * 6, duration(target, MobEffects.WEAKNESS));

		assertFalse(wrapped.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100)));
		wrapped.setBaby(true);
		assertFalse(wrapped.isBaby() || wrapped.isSunSensitive() || wrapped.convertsInWater());
		assertEquals(List.of(SoundEvents.HUSK_AMBIENT, SoundEvents.HUSK_HURT, SoundEvents.HUSK_DEATH, SoundEvents.HUSK_STEP),
				List.of(wrapped.getAmbientSound(), wrapped.getHurtSound(null), wrapped.getDeathSound(), wrapped.getStepSound()));
	}

	@Test
	void jungleBeeFliesWandersAndSoundsLikeABee() {
		var bee = spawn(UndergroundWorlds.JUNGLE_BEE.get(), level, 0);
		assertEquals(10, bee.getHealth());
		assertEquals(0.6f, (float) bee.getAttributeValue(Attributes.FLYING_SPEED));
		assertInstanceOf(FlyingPathNavigation.class, bee.getNavigation());
		for (int i = 0; i < 100 && bee.getX() == 0; i++) {
			level.tick();
		}
		assertNotEquals(0, bee.getX());
		bee.hurtServer(level, level.damageSources().magic(), 4);
		bee.hurtServer(level, level.damageSources().magic(), 6);
		assertEquals(List.of(SoundEvents.BEE_HURT, SoundEvents.BEE_DEATH), level.sounds);
	}

	@Test
	void glowBoggedShootsGlowingArrowsDropsWhenShearedAndArmsOnlyOnHard() {
		var bogged = spawn(UndergroundWorlds.GLOW_BOGGED.get(), level, 0);
		bogged.performRangedAttack(new Player(level), 1.0f);
		var arrow = (Arrow) level.entities.get(1);
		assertEquals(List.of(new MobEffectInstance(MobEffects.GLOWING, 20), new MobEffectInstance(MobEffects.NAUSEA, 60)), arrow.effects);

		bogged.shear(level, SoundSource.BLOCKS, ItemStack.EMPTY);
		var drop = (ItemEntity) level.entities.get(2);
		assertTrue(drop.getItem().is(UndergroundWorlds.GLOWSHROOM.get()) && bogged.isSheared());
		assertEquals(64 + bogged.getBbHeight(), drop.getY(), 1e-4);
		assertTrue(level.sounds.contains(SoundEvents.BOGGED_SHEAR));

		int armedOnHard = 0;
		for (int i = 0; i < 30; i++) {
			var easy = spawn(UndergroundWorlds.GLOW_BOGGED.get(), level, 0);
			var hard = spawn(UndergroundWorlds.GLOW_BOGGED.get(), level, 0);
			easy.finalizeSpawn(level, new DifficultyInstance(Difficulty.EASY, 0), EntitySpawnReason.NATURAL, null);
			hard.finalizeSpawn(level, new DifficultyInstance(Difficulty.HARD, 0), EntitySpawnReason.NATURAL, null);
			assertTrue(easy.getMainHandItem().isEmpty());
			armedOnHard += hard.getMainHandItem().isEmpty() ? 0 : 1;
		}
		assertTrue(armedOnHard > 0 && armedOnHard < 30);
		assertEquals(70, spawn(UndergroundWorlds.ABYSSAL_GUARDIAN.get(), level, 0).getAttackDuration());
	}
}
