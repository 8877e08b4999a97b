// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;

public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Path path;
	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}
	/**
	 * Never pathfinds or returns null.
	 */
	public Path createPath(BlockPos target, int accuracy) { return new Path(target, accuracy); }
	public boolean isDone() { return path == null; }
	public boolean isInProgress() { return path != null; }
	public void setCanFloat(boolean canFloat) {}
	public boolean moveTo(Path path, double speedModifier) {
		this.path = path;
		return path != null;
	}
	public void tick() {
		if (path != null) {
			// Teleports straight to the target, unlike Minecraft's stepwise following.
			mob.setPos(path.target().getX() + 0.5, path.target().getY(), path.target().getZ() + 0.5);
			path = null;
		}
	}
}
