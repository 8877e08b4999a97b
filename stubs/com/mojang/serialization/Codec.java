// Mojang's serialization library stand-in.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;

public interface Codec<A> {
	Codec<String> STRING = JsonElement::getAsString;
	A parse(JsonElement json);
	default Codec<List<A>> listOf() {
		return json -> json.getAsJsonArray().asList().stream().map(this::parse).toList();
	}
	default MapCodec<A> fieldOf(String name) {
		return json -> {
			// Throws on a missing key, where the real codec returns an error result.
			if (!json.has(name)) { throw new IllegalStateException("No key " + name + " in " + json); }
			return parse(json.get(name));
		};
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return json -> json.has(name) ? parse(json.get(name)) : defaultValue;
	}
}
