// Minecraft stand-in.
package net.minecraft.world.level.biome;

public class Climate {
	/**
	 * Minecraft's point has seven long fields; this keeps two floats.
	 */
	public record ParameterPoint(float temperature, float humidity) {}
}
