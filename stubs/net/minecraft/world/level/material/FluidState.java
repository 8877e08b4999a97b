// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public record FluidState(Fluid type, boolean isFull) {
	public boolean is(TagKey<Fluid> tag) { return tag.equals(type.tag); }
}
