// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Map<Goal, Boolean> running = new LinkedHashMap<>();
	/**
	 * Priority ignored; goals never compete.
	 */
	public void addGoal(int priority, Goal goal) { running.put(goal, false); }
	public void tick() {
		running.replaceAll((goal, started) -> started ? goal.canContinueToUse() : goal.canUse() && start(goal));
	}
	private static boolean start(Goal goal) {
		goal.start();
		return true;
	}
}
