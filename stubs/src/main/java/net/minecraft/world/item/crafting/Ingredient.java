// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.HolderSet;
import net.minecraft.util.JsonWritable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** What a recipe slot accepts: written as an item id, a {@code #tag}, a list, or a custom ingredient object. */
public final class Ingredient implements Predicate<ItemStack>, JsonWritable {
    private final JsonElement json;
    private final Predicate<ItemStack> test;

    public Ingredient(JsonElement json, Predicate<ItemStack> test) {
        this.json = json;
        this.test = test;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> accepted = java.util.Arrays.stream(items).map(ItemLike::asItem).toList();
        JsonArray ids = new JsonArray();
        accepted.forEach(item -> ids.add(item.toJson()));
        return new Ingredient(ids.size() == 1 ? ids.get(0) : ids, stack -> accepted.stream().anyMatch(stack::is));
    }

    public static Ingredient of(HolderSet.Named<Item> tag) {
        return new Ingredient(new JsonPrimitive("#" + tag.key().location()), stack -> stack.is(tag.key()));
    }

    @Override
    public boolean test(ItemStack stack) {
        return test.test(stack);
    }

    @Override
    public JsonElement toJson() {
        return json.deepCopy();
    }
}
