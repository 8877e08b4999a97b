// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public class FluidTags {
	/**
	 * The registry here is null, while the game uses the fluid registry key.
	 */
	public static final TagKey<Fluid> WATER = new TagKey<>(null, Identifier.parse("water"));
}
