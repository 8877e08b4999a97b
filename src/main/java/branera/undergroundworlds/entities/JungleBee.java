/*
 * A hostile flying bee-like monster that chases players and may poison what it stings. The
 * constructor sets up flying movement and path costs, and createNavigation supplies a flying
 * navigator. The goals combine melee attacks with an idle wander goal that runs only when
 * navigation has nothing to do. A hit adds poison based on difficulty, using a chance and a
 * duration from config. Fall damage and step sounds are turned off, and hurt and death use the
 * vanilla bee sounds.
 */
package branera.undergroundworlds.entities;

import branera.undergroundworlds.config.ModConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A hostile variant of bee which attacks players and may poison them.
 */
public class JungleBee extends Monster {

	public JungleBee(EntityType<? extends JungleBee> entityType, Level world) {
		super(entityType, world);
		// Flying move control with a maximum turn of 20; the true flag makes it hover instead of
		// falling when it is not moving.
		this.moveControl = new FlyingMoveControl(this, 20, true);
		// A malus of -1 marks a path type as impassable, so fire, water, cocoa and fences are
		// never routed through.
		this.setPathfindingMalus(PathType.FIRE, -1.0f);
		this.setPathfindingMalus(PathType.WATER, -1.0f);
		// A high cost keeps paths away from water edges without banning them outright.
		this.setPathfindingMalus(PathType.WATER_BORDER, 16.0f);
		this.setPathfindingMalus(PathType.COCOA, -1.0f);
		this.setPathfindingMalus(PathType.FENCE, -1.0f);
	}

	/**
	 * Attribute set that must be registered for this entity type. Follow range 48 sets how far
	 * away targets are tracked.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 10.0)
				.add(Attributes.FLYING_SPEED, 0.6f)
				.add(Attributes.MOVEMENT_SPEED, 0.3f)
				.add(Attributes.ATTACK_DAMAGE, 2.0)
				.add(Attributes.FOLLOW_RANGE, 48.0);
	}

	@Override
	public float getWalkTargetValue(@NotNull BlockPos pos, @NotNull LevelReader world) {
		// Air blocks score 10 and solid blocks score 0, so random movement targets favor open air.
		return world.getBlockState(pos).isAir() ? 10.0f : 0.0f;
	}

	@Override
	protected void registerGoals() {
		// Lower numbers run first. Melee at priority 2 beats wandering at 8, and the true flag
		// keeps chasing even when the target cannot be seen.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.4, true));
		this.goalSelector.addGoal(8, new WanderGoal());
		this.goalSelector.addGoal(9, new FloatGoal(this));
		// Retaliating against an attacker comes before hunting the nearest player.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public boolean doHurtTarget(@NotNull ServerLevel world, @NotNull Entity target) {
		if (super.doHurtTarget(world, target)) {
			if (target instanceof LivingEntity livingTarget) {
				switch (world.getDifficulty()) {
					case EASY -> {
						// nextFloat() is in the range [0, 1), so a chance of 0 never poisons and 1
						// always does. With 0.25, about one hit in four poisons. Durations are
						// seconds times 20. Peaceful has no case.
						if (this.getRandom().nextFloat() < ModConfig.JUNGLE_BEE_POISON_CHANCE_EASY.get()) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.JUNGLE_BEE_POISON_TIME_EASY.get() * 20), this);
						}
					}
					case NORMAL -> {
						if (this.getRandom().nextFloat() < ModConfig.JUNGLE_BEE_POISON_CHANCE_NORMAL.get()) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.JUNGLE_BEE_POISON_TIME_NORMAL.get() * 20), this);
						}
					}
					case HARD -> {
						if (this.getRandom().nextFloat() < ModConfig.JUNGLE_BEE_POISON_CHANCE_HARD.get()) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.JUNGLE_BEE_POISON_TIME_HARD.get() * 20), this);
						}
					}
				}
			}
			return true;
		}
		return false;
	}

	@NotNull
	@Override
	protected PathNavigation createNavigation(@NotNull Level world) {
		FlyingPathNavigation flyingPathNavigation = new FlyingPathNavigation(this, world) {
			// A point counts as a place to stop only when the block below it is not air, so the
			// bee settles over solid ground.
			public boolean isStableDestination(BlockPos pos) {
				return !this.level.getBlockState(pos.below()).isAir();
			}
		};
		// Flying navigation opens no doors and does not plan to float on water.
		flyingPathNavigation.setCanOpenDoors(false);
		flyingPathNavigation.setCanFloat(false);
		return flyingPathNavigation;
	}

	/**
	 * Left empty, so the bee makes no footstep sounds.
	 */
	@Override
	protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {}

	@Override
	protected @Nullable SoundEvent getAmbientSound() {
		return null;
	}

	@NotNull
	@Override
	protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
		return SoundEvents.BEE_HURT;
	}

	@NotNull
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.BEE_DEATH;
	}

	@Override
	protected float getSoundVolume() {
		return 0.4f;
	}

	/**
	 * Left empty, so falls never cause damage.
	 */
	@Override
	protected void checkFallDamage(double y, boolean onGround, @NotNull BlockState state, @NotNull BlockPos pos) {}

	@Override
	protected void jumpInLiquid(@NotNull TagKey<@NotNull Fluid> fluidTag) {
		// In liquid the bee gets only a small upward push of 0.01 per call rather than a normal
		// jump.
		this.setDeltaMovement(this.getDeltaMovement().add(0, 0.01, 0));
	}

	@NotNull
	@Override
	public Vec3 getLeashOffset() {
		return new Vec3(0.0, 0.5 * this.getEyeHeight(), this.getBbWidth() * 0.2);
	}

	// Randomly flies to a nearby position when the navigation is idle
	private class WanderGoal extends Goal {
		private WanderGoal() {
			// The MOVE flag makes this goal conflict with melee movement, so a higher-priority
			// attack stops the wandering.
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean canUse() {
			// Starts only when navigation is finished, and then only on about one check in ten,
			// which spaces out the wander trips.
			return JungleBee.this.navigation.isDone() && JungleBee.this.random.nextInt(10) == 0;
		}

		public boolean canContinueToUse() {
			return JungleBee.this.navigation.isInProgress();
		}

		public void start() {
			Vec3 wanderPos = findPos();
			if (wanderPos != null) {
				// Uses path accuracy 1. If no path can be made, moveTo gets a null path and the
				// bee stays where it is.
				JungleBee.this.navigation.moveTo(JungleBee.this.navigation.createPath(BlockPos.containing(wanderPos), 1), 1.0);
			}
		}

		@Nullable
		private Vec3 findPos() {
			Vec3 viewVector = JungleBee.this.getViewVector(0.0f);
			Vec3 hoverPos = HoverRandomPos.getPos(JungleBee.this, 8, 7, viewVector.x, viewVector.z, Mth.HALF_PI, 3, 1);
			// Tries a hover spot ahead of the view direction first, and falls back to an
			// air-or-water spot in the same cone when that finds nothing.
			return hoverPos != null ? hoverPos : AirAndWaterRandomPos.getPos(JungleBee.this, 8, 4, -2, viewVector.x, viewVector.z, Math.PI / 2);
		}
	}
}
