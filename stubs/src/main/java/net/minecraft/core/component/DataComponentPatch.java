// Stand-in for net.minecraft.core.component.DataComponentPatch (Minecraft): only what ATM Compat calls.
package net.minecraft.core.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.JsonWritable;
import net.minecraft.world.item.ItemStack;

public final class DataComponentPatch implements JsonWritable {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    /**
     * Unlike Minecraft, where a patch can also remove components, this stub only sets them.
     */
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentPatch(Map<DataComponentType<?>, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void applyTo(ItemStack stack) {
        values.forEach((type, value) -> stack.set((DataComponentType<Object>) type, value));
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        values.forEach((type, value) -> json.add(type.id().toString(), JsonWritable.write(value)));
        return json;
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            values.put(type, value);
            return this;
        }

        public DataComponentPatch build() {
            return new DataComponentPatch(Map.copyOf(values));
        }
    }
}
