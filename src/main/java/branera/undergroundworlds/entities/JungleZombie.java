/*
 * A zombie that is immune to poison and may poison living targets it hits bare-handed. The chance
 * and the length of the poison come from config.
 */
package branera.undergroundworlds.entities;

import branera.undergroundworlds.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A variant of zombie which inflicts poison damage when attacking and doesn't suffer damage by poison.
 */
public class JungleZombie extends Zombie {

	public JungleZombie(EntityType<? extends JungleZombie> type, Level world) {
		super(type, world);
	}

	@Override
	public boolean canBeAffected(MobEffectInstance effect) {
		// Poison is refused before the base checks run, so this mob never gets the effect.
		if (effect.getEffect().equals(MobEffects.POISON)) {
			return false;
		}
		return super.canBeAffected(effect);
	}

	@Override
	public boolean doHurtTarget(@NotNull ServerLevel world, @NotNull Entity target) {
		boolean attacked = super.doHurtTarget(world, target);
		// nextFloat() is in [0, 1), so a chance of 0 never triggers and 1 always does. Unlike the
		// freezing zombie, there is no check that the duration is above zero.
		if (attacked && this.getRandom().nextFloat() < ModConfig.JUNGLE_ZOMBIE_POISON_CHANCE.get() &&
				this.getMainHandItem().isEmpty() && target instanceof LivingEntity livingEntity) {
			// Config seconds times 20 gives ticks; for example, 4 becomes 80.
			livingEntity.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.JUNGLE_ZOMBIE_POISON_TIME.get() * 20), this);
		}
		return attacked;
	}
}
