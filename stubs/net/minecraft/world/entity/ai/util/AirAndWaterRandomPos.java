// Minecraft stand-in.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class AirAndWaterRandomPos {
	public static Vec3 getPos(Mob mob, int radius, int yRange, int yOffset, double x, double z, double maxAngle) {
		// Ignores yOffset and just delegates.
		return HoverRandomPos.getPos(mob, radius, yRange, x, z, (float) maxAngle, 0, 0);
	}
}
