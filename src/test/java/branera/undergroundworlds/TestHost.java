/*
 * Test helpers that start the mod, load a config made from given lines, build ids in the mod's
 * namespace and spawn entities. load calls FMLLoader.load only when its mod list differs from the
 * previous call. It then always loads an empty config, so a test that needs settings must call
 * config after load.
 */
package branera.undergroundworlds;

import branera.undergroundworlds.config.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.fml.loading.*;

/**
 * Loads the mod through the stand-in host, again only when the mod list changes.
 */
public final class TestHost {

	/**
	 * The mod list of the last FMLLoader.load call. It is null before the first call, so
	 * List.equals returns false and the first load always runs.
	 */
	private static List<String> loaded;

	public static void load(String... mods) throws Exception {
		if (!List.of(mods).equals(loaded)) {
			FMLLoader.load(mods);
			loaded = List.of(mods);
		}
		// This runs even when the mods were already loaded, so each load leaves an empty config in
		// place of any earlier test's settings.
		config();
	}

	public static void config(String... lines) throws Exception {
		// Each call writes a new temp file and hands only its path to ModConfig.load.
		var file = Files.createTempFile("undergroundworlds", ".properties");
		Files.write(file, List.of(lines));
		ModConfig.load(file);
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(UndergroundWorlds.MOD_ID, path);
	}

	/**
	 * Entities stand at (x, 64, 0) with reason COMMAND, so a test sets an entity's distance from
	 * the origin through x alone.
	 */
	public static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x) {
		var entity = type.create(level, EntitySpawnReason.COMMAND);
		entity.setPos(x, 64, 0);
		level.addFreshEntity(entity);
		return entity;
	}
}
