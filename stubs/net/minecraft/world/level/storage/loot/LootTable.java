// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public class LootTable {
	public static List<ItemStack> roll(ResourceKey<LootTable> key, RandomSource random) {
		var drops = new ArrayList<ItemStack>();
		var stream = LootTable.class.getResourceAsStream("/data/" + key.location().getNamespace() + "/loot_table/" + key.location().path() + ".json");
		if (stream != null) {
			for (var pool : JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
				var entries = pool.getAsJsonObject().getAsJsonArray("entries");
				for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
					// Picks entries uniformly and reads rolls as a plain integer, ignoring
					// Minecraft's weights, conditions and functions.
					var name = entries.get(random.nextInt(entries.size())).getAsJsonObject().get("name").getAsString();
					drops.add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(name)), 1));
				}
			}
		}
		return drops;
	}
}
