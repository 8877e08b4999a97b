/*
 * A guardian mob that only changes its beam attack timing, returning a fixed 70 ticks.
 */
package branera.undergroundworlds.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.level.Level;

public class AbyssalGuardian extends Guardian {

	public AbyssalGuardian(EntityType<? extends Guardian> type, Level level) {
		super(type, level);
	}

	@Override
	public int getAttackDuration() {
		return 70;
	}
}
