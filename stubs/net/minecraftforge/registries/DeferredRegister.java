// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.*;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final String modId;
	private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modId) {
		this.key = BuiltInRegistries.get(key).key();
		this.modId = modId;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) {
		return new DeferredRegister<>(key, modId);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		var id = Identifier.fromNamespaceAndPath(modId, name);
		// Forge throws on a repeated name; this stub records duplicates without checking.
		entries.add(event -> event.register(key, id, supplier::get));
		return () -> (I) Objects.requireNonNull(BuiltInRegistries.get(key).getValue(id), id::toString);
	}

	public void register(BusGroup group) {
		RegisterEvent.getBus(group).addListener(event -> entries.forEach(entry -> entry.accept(event)));
	}
}
