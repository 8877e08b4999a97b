// Minecraft stand-in.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class HoverRandomPos {
	/**
	 * Ignores direction, angle and height limits; scores at or below 0 never win, unlike
	 * Minecraft.
	 */
	public static Vec3 getPos(Mob mob, int radius, int yRange, double x, double z, float maxAngle, int maxAbove, int minAbove) {
		var random = mob.getRandom();
		Vec3 best = null;
		float bestValue = 0;
		for (int attempt = 0; attempt < 10; attempt++) {
			var pos = mob.blockPosition().offset(random.nextInt(2 * radius + 1) - radius, random.nextInt(2 * yRange + 1) - yRange, random.nextInt(2 * radius + 1) - radius);
			float value = mob.getWalkTargetValue(pos, mob.level());
			if (value > bestValue) {
				best = new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
				bestValue = value;
			}
		}
		return best;
	}
}
