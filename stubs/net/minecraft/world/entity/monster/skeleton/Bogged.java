// Minecraft stand-in.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Bogged extends Skeleton {
	private boolean sheared;
	public Bogged(EntityType<? extends Bogged> type, Level level) { super(type, level); }
	/**
	 * Only sets the flag, with no sound or drops.
	 */
	public void shear(ServerLevel level, SoundSource source, ItemStack tool) { setSheared(true); }
	public boolean isSheared() { return sheared; }
	public void setSheared(boolean sheared) { this.sheared = sheared; }
}
