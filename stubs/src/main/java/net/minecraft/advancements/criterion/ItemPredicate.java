// Stand-in for net.minecraft.advancements.criterion.ItemPredicate (Minecraft): only what ATM Compat calls.
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderGetter;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ItemPredicate {
    private ItemPredicate() {
    }

    public static final class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder item() {
            return new Builder();
        }

        public Builder of(HolderGetter<Item> items, TagKey<Item> tag) {
            json.addProperty("items", "#" + items.getOrThrow(tag).key().location());
            return this;
        }

        /**
         * Gives a JSON object in this stub, where Minecraft builds an ItemPredicate.
         */
        public JsonObject build() {
            return json.deepCopy();
        }
    }
}
