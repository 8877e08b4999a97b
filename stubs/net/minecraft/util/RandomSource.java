// Minecraft stand-in.
package net.minecraft.util;

import java.util.*;

/**
 * Extends java.util.Random, unlike Minecraft.
 */
public class RandomSource extends Random {
	public RandomSource(long seed) { super(seed); }
	public int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
