// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	private final S any;
	public StateDefinition(S any) { this.any = any; }
	public S any() { return any; }
	public static class Builder<O, S> {
		public final Map<Property<?>, Object> values = new LinkedHashMap<>();
		public Builder<O, S> add(Property<?>... properties) {
			for (var property : properties) { values.put(property, property.defaultValue()); }
			return this;
		}
	}
}
