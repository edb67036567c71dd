// Stand-in for com.mojang.serialization.Codec (Mojang DataFixerUpper): only what ATM Compat calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;

/** Reads and writes Gson trees directly, where DataFixerUpper goes through dynamic ops. */
public interface Codec<A> {
    Codec<Float> FLOAT = of(JsonElement::getAsFloat, JsonPrimitive::new);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);

    /**
     * Failures are thrown as exceptions here, such as the missing-key error in fieldOf, where
     * DataFixerUpper's codecs return them inside a DataResult.
     */
    A decode(JsonElement json);

    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, ? extends A> decoder, Function<? super A, ? extends JsonElement> encoder) {
        return new Codec<>() {
            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }

            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(json -> {
            if (!json.has(name)) {
                throw new IllegalArgumentException("No key " + name + " in " + json);
            }
            return decode(json.get(name));
        }, (value, json) -> json.add(name, encode(value)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of(json -> json.has(name) ? decode(json.get(name)) : defaultValue, (value, json) -> {
            if (!value.equals(defaultValue)) {
                json.add(name, encode(value));
            }
        });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty(),
                (value, json) -> value.ifPresent(present -> json.add(name, encode(present))));
    }

    /** A codec for objects whose {@code typeKey} field names the map codec that reads the rest. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(json -> {
            JsonObject object = json.getAsJsonObject();
            if (!object.has(typeKey)) {
                throw new IllegalArgumentException("No key " + typeKey + " in " + json);
            }
            return codec.apply(decode(object.get(typeKey))).decode(object);
        }, value -> {
            A kind = type.apply(value);
            JsonObject object = new JsonObject();
            object.add(typeKey, encode(kind));
            @SuppressWarnings("unchecked")
            MapCodec<E> fields = (MapCodec<E>) codec.apply(kind);
            fields.encode(value, object);
            return object;
        });
    }
}
