// Stand-in for net.neoforged.neoforge.common.conditions.TagEmptyCondition (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public record TagEmptyCondition(TagKey<Item> tag) implements ICondition {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:tag_empty");
        json.addProperty("tag", tag.location().toString());
        return json;
    }
}
