// Forge stand-in.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	/**
	 * Returns a new instance on each call, unlike Forge's shared empty instance.
	 */
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(); }
}
