// Minecraft stand-in.
package net.minecraft.core.particles;

public class SimpleParticleType {
	/**
	 * The flag is dropped here, while the game's type keeps it.
	 */
	public SimpleParticleType(boolean overrideLimiter) {}
}
