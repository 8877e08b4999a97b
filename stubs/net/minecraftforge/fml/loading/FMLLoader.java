// Stand-in for Forge's mod loader: the host that loads the mod.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import terrablender.api.*;

public class FMLLoader {
	public static Path gameDir = Path.of("");
	public static boolean production;
	public static ModList modList;
	public static boolean isProduction() { return production; }
	public static void main(String[] args) throws Exception {
		load(args);
		for (var registry : BuiltInRegistries.REGISTRIES.values()) {
			if (!registry.keySet().isEmpty()) {
				System.out.println(registry.key().location() + ": " + registry.keySet());
			}
		}
		var types = BuiltInRegistries.ENTITY_TYPE;
		System.out.println("attributes: " + types.keySet().stream().filter(id -> DefaultAttributes.getSupplier(types.getValue(id)) != null).toList());
		Regions.get().forEach(region -> System.out.println("terrablender region: " + region.getName() + ", " + region.getType() + ", weight " + region.getWeight()));
	}
	public static void load(String... extraMods) throws Exception {
		BuiltInRegistries.REGISTRIES.values().forEach(Registry::clear);
		DefaultAttributes.SUPPLIERS.clear();
		Regions.get().clear();
		MobSpawnEvent.FinalizeSpawn.BUS.clear();
		var modClasses = new ArrayList<Class<?>>();
		var root = Path.of(FMLLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		try (var files = Files.walk(root)) {
			for (var file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				var name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				var type = Class.forName(name, false, FMLLoader.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class)) { modClasses.add(type); }
			}
		}
		var mods = new HashSet<>(List.of("minecraft", "forge"));
		modClasses.forEach(type -> mods.add(type.getAnnotation(Mod.class).value()));
		mods.addAll(List.of(extraMods));
		modList = new ModList(mods);
		var group = new BusGroup();
		for (var type : modClasses) {
			// Needs a public constructor taking this context, where Forge also accepts a
			// no-argument mod constructor.
			type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(group));
		}
		BuiltInRegistries.REGISTRIES.values().forEach(registry -> RegisterEvent.getBus(group).post(new RegisterEvent(registry)));
		EntityAttributeCreationEvent.getBus(group).post(new EntityAttributeCreationEvent());
		FMLCommonSetupEvent.getBus(group).post(new FMLCommonSetupEvent());
	}
}
