// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static final float HALF_PI = (float) (Math.PI / 2);
	/**
	 * This uses exact Math.sin, while the game's Mth.sin reads a lookup table.
	 */
	public static float sin(float value) { return (float) Math.sin(value); }
}
