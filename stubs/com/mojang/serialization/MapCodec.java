// Mojang's serialization library stand-in.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

public interface MapCodec<A> {
	A decode(JsonObject json);
	default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		// The from function is dropped, so this stub only decodes.
		return json -> to.apply(decode(json));
	}
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
	default Codec<A> codec() { return json -> decode(json.getAsJsonObject()); }
}
