// Minecraft stand-in.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;
	/**
	 * Unlike Minecraft, ignores inhabited time and moon phase.
	 */
	public DifficultyInstance(Difficulty base, long gameTime) {
		this.base = base;
		this.effectiveDifficulty = base.ordinal() * 0.75f * (1 + 2 * Math.min(1, gameTime / 1_440_000f));
	}
	public boolean isHard() { return base == Difficulty.HARD; }
	public float getEffectiveDifficulty() { return effectiveDifficulty; }
}
