// Stand-in for net.minecraft.world.item.ItemStackTemplate (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.util.JsonWritable;

public record ItemStackTemplate(Item item, int count, DataComponentPatch components) implements JsonWritable {
    public ItemStackTemplate(Item item, int count) {
        this(item, count, DataComponentPatch.EMPTY);
    }

    public ItemStack create() {
        ItemStack stack = new ItemStack(item, count);
        components.applyTo(stack);
        return stack;
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        if (count != 1) json.addProperty("count", count);
        json.add("id", item.toJson());
        if (!components.isEmpty()) json.add("components", components.toJson());
        return json;
    }
}
