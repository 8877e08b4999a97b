// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.bus.*;

public class MobSpawnEvent {
	public static class FinalizeSpawn {
		public static final EventBus<FinalizeSpawn> BUS = new EventBus<>();
		private final Mob mob;
		private final ServerLevelAccessor level;
		private final EntitySpawnReason reason;
		private boolean spawnCancelled;
		public FinalizeSpawn(Mob mob, ServerLevelAccessor level, EntitySpawnReason reason) {
			this.mob = mob;
			this.level = level;
			this.reason = reason;
		}
		public Mob getEntity() { return mob; }
		public ServerLevelAccessor getLevel() { return level; }
		public EntitySpawnReason getSpawnReason() { return reason; }
		public boolean isSpawnCancelled() { return spawnCancelled; }
		public void setSpawnCancelled(boolean spawnCancelled) { this.spawnCancelled = spawnCancelled; }
	}
}
