// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;
import net.minecraft.world.level.*;

public class Fluid {
	final TagKey<Fluid> tag;
	private final int tickDelay;
	public Fluid(TagKey<Fluid> tag, int tickDelay) {
		this.tag = tag;
		this.tickDelay = tickDelay;
	}
	public FluidState getSource(boolean falling) { return new FluidState(this, true); }
	public int getTickDelay(LevelReader level) { return tickDelay; }
}
