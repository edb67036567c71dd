// Stand-in for net.neoforged.neoforge.common.crafting.DataComponentIngredient (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.JsonWritable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/** One of the items, carrying the given component value. */
public final class DataComponentIngredient {
    private DataComponentIngredient() {
    }

    public static <T> Ingredient of(boolean strict, Supplier<? extends DataComponentType<T>> type, T value, ItemLike... items) {
        List<Item> accepted = Arrays.stream(items).map(ItemLike::asItem).toList();
        JsonObject components = new JsonObject();
        components.add(type.get().id().toString(), JsonWritable.write(value));
        JsonArray ids = new JsonArray();
        accepted.forEach(item -> ids.add(item.toJson()));
        JsonObject json = new JsonObject();
        json.addProperty("neoforge:ingredient_type", "neoforge:components");
        json.add("components", components);
        json.add("items", ids.size() == 1 ? ids.get(0) : ids);
        if (strict) json.addProperty("strict", true);
        // The test ignores strict; NeoForge's strict mode also rejects stacks whose component
        // patch holds other changes.
        return new Ingredient(json, stack -> accepted.stream().anyMatch(stack::is) && Objects.equals(stack.get(type.get()), value));
    }
}
