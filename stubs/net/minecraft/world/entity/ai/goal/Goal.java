// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
	/**
	 * Minecraft leaves this abstract.
	 */
	public boolean canUse() { return false; }
	public boolean canContinueToUse() { return canUse(); }
	public void start() {}
	public void setFlags(EnumSet<Flag> flags) {}
	public enum Flag { MOVE }
}
