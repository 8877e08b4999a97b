// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.fml.loading.*;

public record ModList(Set<String> mods) {
	public static ModList get() { return FMLLoader.modList; }
	public boolean isLoaded(String modId) { return mods.contains(modId); }
}
