// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public class Fluids {
	public static final Fluid EMPTY = new Fluid(null, 0);
	public static final Fluid WATER = new Fluid(FluidTags.WATER, 5);
}
