/*
 * A spider mob that poisons what it hits, with a poison length read from config for each
 * difficulty. Its only custom logic runs after a melee hit lands: the base attack decides whether
 * the hit counted, then the difficulty picks which config value sets the poison length.
 */
package branera.undergroundworlds.entities;

import branera.undergroundworlds.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BlackRecluse extends Spider {

	public BlackRecluse(EntityType<? extends BlackRecluse> type, Level world) {
		super(type, world);
	}
	
	/**
	 * The poison is added only after the base attack reports a hit, so misses never poison.
	 * Peaceful has no case in the switch and adds nothing.
	 */
	@Override
	public boolean doHurtTarget(@NotNull ServerLevel world, @NotNull Entity target) {
		if (super.doHurtTarget(world, target)) {
			if (target instanceof LivingEntity livingTarget) {
				switch (world.getDifficulty()) {
					case EASY -> {
						// A config value of zero or less turns poison off for that difficulty.
						// Positive values are seconds, multiplied by 20 into ticks; for example, 7
						// gives 140 ticks.
						if (ModConfig.BLACK_RECLUSE_POISON_TIME_EASY.get() > 0) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.BLACK_RECLUSE_POISON_TIME_EASY.get() * 20), this);
						}
					}
					case NORMAL -> {
						if (ModConfig.BLACK_RECLUSE_POISON_TIME_NORMAL.get() > 0) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.BLACK_RECLUSE_POISON_TIME_NORMAL.get() * 20), this);
						}
					}
					case HARD -> {
						if (ModConfig.BLACK_RECLUSE_POISON_TIME_HARD.get() > 0) {
							livingTarget.addEffect(new MobEffectInstance(MobEffects.POISON, ModConfig.BLACK_RECLUSE_POISON_TIME_HARD.get() * 20), this);
						}
					}
				}
			}
			// This still returns true when the target is not a living entity, because the hit
			// itself succeeded.
			return true;
		}
		return false;
	}
}
