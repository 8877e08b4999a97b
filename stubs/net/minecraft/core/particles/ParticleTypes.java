// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType NAUTILUS = new SimpleParticleType(false);
}
