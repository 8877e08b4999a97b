/*
 * A zombie with husk sounds that ignores sunlight and water conversion, is immune to weakness,
 * never becomes a baby, and weakens living targets it hits bare-handed. The weakness length grows
 * with local difficulty.
 */
package branera.undergroundworlds.entities;

import branera.undergroundworlds.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A variant of husk which inflicts weakness attacking.
 */
public class Wrapped extends Zombie {

	public Wrapped(EntityType<? extends Wrapped> type, Level world) {
		super(type, world);
	}

	@Override
	public boolean canBeAffected(MobEffectInstance effect) {
		// Weakness is refused, so its own attack effect can never apply to it.
		if (effect.getEffect().equals(MobEffects.WEAKNESS)) {
			return false;
		}
		return super.canBeAffected(effect);
	}

	@Override
	protected boolean isSunSensitive() {
		return false;
	}

	// Never becomes a baby
	@Override
	public void setBaby(boolean childZombie) {}

	@Override
	protected @NotNull SoundEvent getAmbientSound() {
		return SoundEvents.HUSK_AMBIENT;
	}

	@Override
	protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
		return SoundEvents.HUSK_HURT;
	}

	@Override
	protected @NotNull SoundEvent getDeathSound() {
		return SoundEvents.HUSK_DEATH;
	}

	@Override
	protected @NotNull SoundEvent getStepSound() {
		return SoundEvents.HUSK_STEP;
	}

	/**
	 * Returning false stops the zombie from converting when it is underwater.
	 */
	@Override
	protected boolean convertsInWater() {
		return false;
	}

	@Override
	public boolean doHurtTarget(@NotNull ServerLevel world, @NotNull Entity target) {
		boolean attacked = super.doHurtTarget(world, target);
		// Weakness is turned off when the configured time is zero or less. It also needs a landed
		// hit and an empty main hand.
		if (ModConfig.WRAPPED_WEAKNESS_TIME.get() > 0 &&
				attacked && this.getMainHandItem().isEmpty() && target instanceof LivingEntity livingEntity) {
			// Effective difficulty depends on the local area and is a float. It is cast to an int
			// below, which truncates the value.
			float difficulty = world.getCurrentDifficultyAt(this.blockPosition()).getEffectiveDifficulty();
			// Duration is seconds times 20 times the truncated difficulty. For example, a time of
			// 5 with difficulty 2.7 gives 5 * 20 * 2 = 200 ticks, and a difficulty below 1.0 gives
			// 0 ticks.
			livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
					ModConfig.WRAPPED_WEAKNESS_TIME.get() * 20 * (int) difficulty), this);
		}
		return attacked;
	}
}
