// Stand-in for Forge: the host's spawn path.
package net.minecraftforge.event;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.event.entity.living.*;

public class ForgeEventFactory {
	public static boolean onFinalizeSpawn(Mob mob, ServerLevelAccessor level, EntitySpawnReason reason) {
		var event = new MobSpawnEvent.FinalizeSpawn(mob, level, reason);
		MobSpawnEvent.FinalizeSpawn.BUS.post(event);
		if (event.isSpawnCancelled()) { return false; }
		mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), reason, null);
		return level.addFreshEntity(mob);
	}
}
