// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static float sin(float value) { return (float) Math.sin(value); }
}
