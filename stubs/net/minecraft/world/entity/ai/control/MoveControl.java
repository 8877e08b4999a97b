// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class MoveControl {
	/**
	 * Never moves the mob.
	 */
	public MoveControl(Mob mob) {}
}
