// Stand-in for com.mojang.serialization.MapCodec (Mojang DataFixerUpper): only what ATM Compat calls.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Reads and writes Gson trees directly, where DataFixerUpper goes through dynamic ops. */
public interface MapCodec<A> {
    /**
     * Failures surface as thrown exceptions rather than as the DataResult errors that
     * DataFixerUpper's MapCodec returns.
     */
    A decode(JsonObject json);

    void encode(A value, JsonObject json);

    static <A> MapCodec<A> of(Function<JsonObject, ? extends A> decoder, BiConsumer<? super A, JsonObject> encoder) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                return decoder.apply(json);
            }

            @Override
            public void encode(A value, JsonObject json) {
                encoder.accept(value, json);
            }
        };
    }

    static <A> MapCodec<A> unit(Supplier<A> value) {
        return of(json -> value.get(), (unit, json) -> {
        });
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(json -> to.apply(decode(json)), (value, json) -> encode(from.apply(value), json));
    }
}
