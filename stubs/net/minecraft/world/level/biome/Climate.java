// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

public class Climate {
	public record ParameterPoint(float temperature, float humidity) {}
}
