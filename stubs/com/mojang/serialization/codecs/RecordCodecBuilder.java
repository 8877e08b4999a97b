// Mojang's serialization library stand-in.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.function.*;

public class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }
	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>()).codec();
	}
	public static class Instance<O> {
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}
	}
	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
			// This only decodes. The instance argument and the getters given to forGetter are
			// dropped, while the real builder uses the getters to encode.
			return json -> function.apply(a.field.decode(json), b.field.decode(json), c.field.decode(json));
		}
	}
	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
}
