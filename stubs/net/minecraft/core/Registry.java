// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> entries = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public void register(Identifier id, T value) {
		if (entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate " + id + " in " + key.location());
		}
	}
	public T getValue(Identifier id) { return entries.get(id); }
	public Optional<Holder.Reference<T>> get(Identifier id) {
		return Optional.ofNullable(entries.get(id)).map(value -> new Holder.Reference<>(ResourceKey.create(key, id), value));
	}
	public Set<Identifier> keySet() { return entries.keySet(); }
	public void clear() { entries.clear(); }
}
