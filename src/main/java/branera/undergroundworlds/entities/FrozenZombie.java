/*
 * A zombie that cannot be frozen itself and adds freeze ticks to targets it hits bare-handed. The
 * extra freezing is capped by a configured maximum.
 */
package branera.undergroundworlds.entities;

import branera.undergroundworlds.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A variant of zombie which inflicts freeze damage when attacking.
 */
public class FrozenZombie extends Zombie {

	public FrozenZombie(EntityType<? extends FrozenZombie> type, Level world) {
		super(type, world);
	}

	/**
	 * Returning false keeps this mob from building up freeze ticks of its own.
	 */
	@Override
	public boolean canFreeze() {
		return false;
	}

	@Override
	public boolean doHurtTarget(@NotNull ServerLevel world, @NotNull Entity target) {
		boolean attacked = super.doHurtTarget(world, target);
		// All four checks must pass: freezing is enabled in config, the hit landed, the main hand
		// is empty, and the target can freeze.
		if (ModConfig.FROZEN_ZOMBIE_FREEZE_TIME.get() > 0 && attacked && this.getMainHandItem().isEmpty() && target.canFreeze()) {
			// Config seconds become ticks, and the sum is capped. For example, with a freeze time
			// of 3 and a maximum of 10, a target at 150 ticks gets 150 + 60 = 210, which is capped
			// at 200.
			target.setTicksFrozen(Math.min(target.getTicksFrozen() +
					ModConfig.FROZEN_ZOMBIE_FREEZE_TIME.get() * 20, ModConfig.FROZEN_ZOMBIE_MAX_FREEZE_TIME.get() * 20));
		}
		return attacked;
	}
}
