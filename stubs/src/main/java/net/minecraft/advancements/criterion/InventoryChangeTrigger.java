// Stand-in for net.minecraft.advancements.criterion.InventoryChangeTrigger (Minecraft): only what ATM Compat calls.
package net.minecraft.advancements.criterion;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.level.ItemLike;

public final class InventoryChangeTrigger {
    private InventoryChangeTrigger() {
    }

    public static final class TriggerInstance {
        private TriggerInstance() {
        }

        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                JsonObject predicate = new JsonObject();
                predicate.add("items", item.asItem().toJson());
                predicates.add(predicate);
            }
            return criterion(predicates);
        }

        public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) {
            JsonArray predicates = new JsonArray();
            for (ItemPredicate.Builder item : items) {
                predicates.add(item.build());
            }
            return criterion(predicates);
        }

        private static Criterion<TriggerInstance> criterion(JsonArray predicates) {
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return new Criterion<>("minecraft:inventory_changed", conditions);
        }
    }
}
