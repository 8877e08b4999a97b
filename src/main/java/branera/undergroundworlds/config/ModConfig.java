/*
 * Each setting is a static Value that callers keep and query with get, so a later load is seen
 * without new references. Only load can change a value, and it does so through the private
 * Value.set. load reads the file once, then visits every public field by reflection, so a new
 * setting needs only a new public static Value whose lower-cased name is its key.
 */
package branera.undergroundworlds.config;

import branera.undergroundworlds.UndergroundWorlds;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

/**
 * The mod's settings, read at use: times in whole seconds, chances as fractions. load sets each from
 * a properties file keyed by the field names in lower case; a missing file or key gives the default.
 */
public final class ModConfig {

	public static final Value<Integer> ABYSSAL_CONDUIT_RANGE = new Value<>(8);
	public static final Value<Double> ABYSSAL_CONDUIT_DAMAGE = new Value<>(4.0);
	public static final Value<Boolean> AXE_OF_REGROWTH_PLANTS_SAPLINGS = new Value<>(true);
	public static final Value<Integer> BLACK_RECLUSE_POISON_TIME_EASY = new Value<>(5);
	public static final Value<Integer> BLACK_RECLUSE_POISON_TIME_NORMAL = new Value<>(7);
	public static final Value<Integer> BLACK_RECLUSE_POISON_TIME_HARD = new Value<>(15);
	public static final Value<Integer> FROZEN_ZOMBIE_FREEZE_TIME = new Value<>(5);
	public static final Value<Integer> FROZEN_ZOMBIE_MAX_FREEZE_TIME = new Value<>(8);
	public static final Value<Double> JUNGLE_BEE_POISON_CHANCE_EASY = new Value<>(0.25);
	public static final Value<Double> JUNGLE_BEE_POISON_CHANCE_NORMAL = new Value<>(0.5);
	public static final Value<Double> JUNGLE_BEE_POISON_CHANCE_HARD = new Value<>(0.75);
	public static final Value<Integer> JUNGLE_BEE_POISON_TIME_EASY = new Value<>(5);
	public static final Value<Integer> JUNGLE_BEE_POISON_TIME_NORMAL = new Value<>(7);
	public static final Value<Integer> JUNGLE_BEE_POISON_TIME_HARD = new Value<>(10);
	public static final Value<Double> JUNGLE_ZOMBIE_POISON_CHANCE = new Value<>(0.5);
	public static final Value<Integer> JUNGLE_ZOMBIE_POISON_TIME = new Value<>(5);
	public static final Value<Double> SPIDER_ARMOR_POISON_CHANCE = new Value<>(0.25);
	public static final Value<Integer> WRAPPED_WEAKNESS_TIME = new Value<>(4);
	public static final Value<Double> JUNGLE_ZOMBIE_SPAWN_CHANCE = new Value<>(0.8);
	public static final Value<Double> BOGGED_SPAWN_CHANCE = new Value<>(0.5);
	public static final Value<Double> BLACK_RECLUSE_SPAWN_CHANCE = new Value<>(0.5);
	public static final Value<Double> CAVE_SPIDER_SPAWN_CHANCE = new Value<>(0.5);
	public static final Value<Double> FROZEN_ZOMBIE_SPAWN_CHANCE = new Value<>(0.8);
	public static final Value<Double> ICY_CREEPER_SPAWN_CHANCE = new Value<>(0.5);
	public static final Value<Double> STRAY_SPAWN_CHANCE = new Value<>(0.5);
	public static final Value<Double> HUSK_SPAWN_CHANCE = new Value<>(0.8);
	public static final Value<Double> PARCHED_SPAWN_CHANCE = new Value<>(0.5);

	public static void load(Path file) {
		var properties = new Properties();
		// With no file the properties stay empty, so every setting is reset to its default rather
		// than keeping an earlier value.
		if (Files.exists(file)) {
			try (var reader = Files.newBufferedReader(file)) {
				properties.load(reader);
			} catch (IOException e) {
				UndergroundWorlds.LOG.error("Error reading {}", file, e);
			}
		}
		// getFields returns the public fields and each one is cast to Value, so any other public
		// static field added here would make load fail with a ClassCastException.
		for (var field : ModConfig.class.getFields()) {
			try {
				((Value<?>) field.get(null)).set(properties.getProperty(field.getName().toLowerCase(Locale.ROOT)));
			} catch (IllegalAccessException e) {
				// Access errors become unchecked, so load stops instead of silently skipping a
				// setting.
				throw new IllegalStateException(e);
			}
		}
	}

	public static final class Value<T> implements Supplier<T> {
		private final T defaultValue;
		/**
		 * Starts at the default and is replaced on each load.
		 */
		private T value;

		private Value(T defaultValue) {
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		@Override
		public T get() {
			return this.value;
		}

		@SuppressWarnings("unchecked")
		private void set(@Nullable String text) {
			// The default's type tells how the text is read.
			Object value = this.defaultValue;
			// Null means the key is absent and restores the default. Present text is trimmed and
			// then parsed by the default's type, e.g. " 0.333 " becomes 0.333 for a Double. A bad
			// number throws NumberFormatException out of load, while Boolean.valueOf yields false
			// for any text other than true, in any letter case.
			if (text != null) {
				value = this.defaultValue instanceof Integer ? Integer.valueOf(text.trim())
						: this.defaultValue instanceof Double ? (Object) Double.valueOf(text.trim()) : Boolean.valueOf(text.trim());
			}
			// The unchecked cast holds because the parsed value has the same type as the default.
			this.value = (T) value;
		}
	}

	private ModConfig() {}
}
