// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class RegistryObject<T> implements Supplier<T> {
	final Identifier id;
	T value;

	RegistryObject(Identifier id) { this.id = id; }

	@Override
	public T get() {
		if (value == null) { throw new IllegalStateException("Registry object not present: " + id); }
		return value;
	}
}
