// Stand-in for com.titammods.hephaestus_tools.effect.LevelValue (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

/** A number for every trait level: one number for all, or a list whose n-th entry is level n's; past its end, the last. */
public record LevelValue(List<Float> values) {
    public static final Codec<LevelValue> CODEC = Codec.of(LevelValue::decode, LevelValue::encode);

    public float get(int level) {
        return values.get(Math.max(0, Math.min(level, values.size()) - 1));
    }

    private static LevelValue decode(JsonElement json) {
        if (!json.isJsonArray()) return new LevelValue(List.of(json.getAsFloat()));
        List<Float> values = new ArrayList<>();
        json.getAsJsonArray().forEach(value -> values.add(value.getAsFloat()));
        if (values.isEmpty()) throw new IllegalArgumentException("A level value needs a number");
        return new LevelValue(List.copyOf(values));
    }

    private static JsonElement encode(LevelValue value) {
        if (value.values.size() == 1) return new JsonPrimitive(value.values.get(0));
        JsonArray array = new JsonArray();
        value.values.forEach(array::add);
        return array;
    }
}
